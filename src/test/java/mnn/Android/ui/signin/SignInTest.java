/*
 * Sign-in and what a signed-in reader can then do are driven under Robolectric, with each test
 * starting from launchMain. The signIn helper repeats the login with the right credentials and
 * pumps the main looper until the sign-in screen finishes, so a test can go on signed in. Waits
 * follow one pattern: advance the looper clock in 100 ms steps with a short real sleep, bounded to
 * 150 rounds, until a view, a server record or a finishing screen appears. Results are checked on
 * the screens and, for bookmarks, on the test server's record for the reader.
 */
package mnn.Android.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import androidx.fragment.app.FragmentActivity;

import mnn.Android.R;
import mnn.Android.api.AccountManager;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.ui.topics.TopicsFragment;

import org.junit.Test;

/**
 * Sign-in of the older version: a wrong password shows the server's message; the right one signs in
 * and closes the screen. Signed in, a tapped story opens its pager, and a story's bookmark is saved
 * to the account and listed on the Topics tab, under the title "Saved stories". A topic the reader
 * follows, tapped while the Topics tab's list is in edit, opens nothing: the list stays in edit.
 */
public class SignInTest extends OldVersionTest {
    @Test
    public void aWrongPasswordThenTheRightOne() throws Exception {
        // The sign-in screen is built as its own activity over the main one rather than reached
        // through a tap.
        Activity login = SignInTestSupport.openSignIn(launchMain());
        // The screen labels its fields and button in words, not with their resource names.
        assertEquals("Email", ((EditText) login.findViewById(R.id._et_login_email)).getHint().toString());
        assertEquals("Password", ((EditText) login.findViewById(R.id._et_login_password)).getHint().toString());
        assertEquals("Log in", ((TextView) login.findViewById(R.id._btn_login_email)).getText().toString());
        ((EditText) login.findViewById(R.id._et_login_email)).setText("reader@example.com");
        ((EditText) login.findViewById(R.id._et_login_password)).setText("not-the-password");
        // A wrong password must keep the screen open and show the server's message text somewhere
        // in the window.
        OldVersionTestSupport.tap(login.findViewById(R.id._btn_login_email));
        assertNotNull("the server's message: " + OldVersionTestSupport.texts(login.getWindow().getDecorView()),
                OldVersionTestSupport.waitForText(login.getWindow().getDecorView(), "The email or password you entered is incorrect."));

        ((EditText) login.findViewById(R.id._et_login_password)).setText("correct-horse");
        OldVersionTestSupport.tap(login.findViewById(R.id._btn_login_email));
        // Same bounded wait as in signIn: up to 150 rounds of 100 ms looper time plus 40 ms real
        // sleep.
        for (int i = 0; i < 150 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue("the sign-in screen stays", login.isFinishing());
        // The result code is checked as the literal the sign-in screen sets on a successful
        // finish.
        assertEquals(101, shadowOf(login).getResultCode());
    }

    @Test
    public void aStoryTappedOnceSignedInOpensItsPager() throws Exception {
        Activity main = launchMain();
        View root = main.getWindow().getDecorView();
        assertNotNull(OldVersionTestSupport.waitForText(root, "City council approves new riverside park"));
        // Signing in after the feed is already shown is what makes the feed reload for the
        // signed-in reader.
        signIn(main);

        // The feed shown reloads for the signed-in reader, so the pager finds the story.
        OldVersionTestSupport.tapText(root, "City council approves new riverside park");
        // Returns the texts of the pager's pages; the assertion message adds everything shown so a
        // failure tells what opened instead.
        String pages = OldVersionTestSupport.waitForPage(root, "The council voted 7-2");
        assertTrue("the pager: " + pages + "\nshown: " + OldVersionTestSupport.texts(root),
                pages.contains("The council voted 7-2"));
    }

    @Test
    public void aStoryBookmarkedOnceSignedInIsSaved() throws Exception {
        Activity main = launchMain();
        View row = OldVersionTestSupport.waitForText(main.getWindow().getDecorView(), "Storm brings heavy rain to the coast");
        assertNotNull(row);
        signIn(main);

        // Climbs from the title's text view up through its parents until one holds the bookmark
        // icon, which is the story's row.
        while (row.findViewById(R.id._iv_bookmark) == null) {
            row = (View) row.getParent();
        }
        OldVersionTestSupport.tap(row.findViewById(R.id._iv_bookmark));
        // Polls the test server, not the screen, so the test passes only once the bookmark has
        // reached the account.
        for (int i = 0; i < 150 && !server().bookmarkedStories("reader@example.com").contains("c2"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        // An exact one-element list, so a second or duplicate bookmark for the reader also fails.
        assertEquals(Arrays.asList("c2"), server().bookmarkedStories("reader@example.com"));

        // The Topics tab lists it among the saved stories.
        OldVersionTestSupport.tapText(main.findViewById(R.id.main_tab_bar), "Topics");
        View screen = main.findViewById(R.id.main_fragment_container);
        // The saved-stories list is looked up inside the fragment container so the match cannot
        // come from the feed behind it.
        View saved = screen.findViewById(R.id._rv_saved_stories_feed);
        assertNotNull("the topics: " + OldVersionTestSupport.texts(screen), OldVersionTestSupport.waitForText(
                saved, "Storm brings heavy rain to the coast"));
        // Titled above them.
        TextView title = OldVersionTestSupport.find(screen, "Saved stories");
        assertNotNull("no title over the saved stories: " + OldVersionTestSupport.texts(screen), title);
        // Index 1 of each location is the top edge on screen. For example, a title at 200 with
        // height 48 ends at 248, which passes over a list starting at 260. A zero height fails
        // even when the order is right.
        int[] titleAt = new int[2];
        int[] savedAt = new int[2];
        title.getLocationOnScreen(titleAt);
        saved.getLocationOnScreen(savedAt);
        assertTrue("the title is not above the saved stories", title.getHeight() > 0 && titleAt[1] + title.getHeight() <= savedAt[1]);
    }

    @Test
    public void aFollowedTopicTappedWhileEditingOpensNothing() throws Exception {
        Activity main = launchMain();
        signIn(main);
        // The topic is followed through the account manager directly, not through the screen, so
        // only the edit-mode tap is exercised.
        AccountManager.INSTANCE.addTopic("Weather", "Weather", false);

        OldVersionTestSupport.tapText(main.findViewById(R.id.main_tab_bar), "Topics");
        View screen = main.findViewById(R.id.main_fragment_container);
        View list = screen.findViewById(R.id._rv_topics_feed);
        assertNotNull("the followed topic: " + OldVersionTestSupport.texts(screen), OldVersionTestSupport.waitForText(list, "Weather"));
        // Tapping Edit must swap that label for Done; the wait below confirms the list entered
        // edit mode.
        OldVersionTestSupport.tapText(screen, "Edit");
        assertNotNull("the list in edit: " + OldVersionTestSupport.texts(screen), OldVersionTestSupport.waitForText(screen, "Done"));

        // A touch on the row's name, as a finger gives it.
        TextView name = OldVersionTestSupport.waitForText(list, "Weather");
        int[] at = new int[2];
        name.getLocationInWindow(at);
        // The centre of the name in window coordinates, which are what the activity's dispatch
        // expects. For example, a name at (40, 300) that is 120 by 30 gives (100, 315).
        float x = at[0] + name.getWidth() / 2f;
        float y = at[1] + name.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up go through the activity so the list's own touch handling decides what
        // the tap does, unlike performClick on the view.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of looper time with no real sleep, enough for any fragment change the tap
        // might post to run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The container still holds the Topics fragment, so nothing replaced it.
        assertEquals(TopicsFragment.class, ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container).getClass());
        // Done still shown means the list did not leave edit mode.
        assertNotNull("the list left edit: " + OldVersionTestSupport.texts(screen), OldVersionTestSupport.find(screen, "Done"));
    }

    /** Signs the reader in on the sign-in screen opened over [main]. */
    private static void signIn(Activity main) throws InterruptedException {
        // Uses the same credentials the test server accepts in aWrongPasswordThenTheRightOne; the
        // main activity must already be launched.
        Activity login = SignInTestSupport.openSignIn(main);
        ((EditText) login.findViewById(R.id._et_login_email)).setText("reader@example.com");
        ((EditText) login.findViewById(R.id._et_login_password)).setText("correct-horse");
        OldVersionTestSupport.tap(login.findViewById(R.id._btn_login_email));
        for (int i = 0; i < 150 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        // Fails the calling test if the screen has not finished after the full wait.
        assertTrue("not signed in", login.isFinishing());
    }
}
