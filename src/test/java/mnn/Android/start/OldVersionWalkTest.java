package mnn.Android.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.testing.ScreenWalk;
import mnn.Android.ui.signin.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The older version's screens on a phone of 360 x 740 dp, walked by touch from its launcher: each
 * screen within three touches of the start is checked (ScreenWalk: no shown control 0 px, off the
 * screen or without a word or picture) and pictured in target/walk/oldmnn-*.png.
 *
 * <pre>
 * start            -> top stories
 * tab Topics       -> topics        -> a topic      -> its feed      (back)
 * tab Video        -> video feed
 * tab Top stories  -> a story       -> its gallery                   (back, back)
 * Search           -> search        -> words typed  -> results       (back)
 * sign-in (opened as the settings did, not in the tree) -> register (back) -> forgot password
 * </pre>
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class OldVersionWalkTest extends OldVersionTest {
    private static final String STORY = "Lighthouse repainted in its old colours";

    private final StringBuilder faults = new StringBuilder();

    @BeforeClass
    public static void stories() throws Exception {
        server().addStory("w1", STORY, "Volunteers spent a month on the work.", "Harbour",
                "The lighthouse from the north pier", "Painters on the lantern gallery");
        server().addStory("w2", "Harbour fireworks light up the bay", "Thousands watched from the pier.", "Videos");
    }

    @Test
    public void walk() throws Exception {
        Activity main = launchMain();
        View root = main.getWindow().getDecorView();
        View tabs = main.findViewById(R.id.main_tab_bar);
        check(root, "City council approves new riverside park", "oldmnn-top-stories");

        tap(tabs, "Topics");
        check(root, "Weather", "oldmnn-topics");
        tap(root, "Weather");
        check(root, "Storm brings heavy rain to the coast", "oldmnn-topic-feed");
        back(main);

        tap(tabs, "Video");
        check(root, "Harbour fireworks light up the bay", "oldmnn-video");

        tap(tabs, "Top stories");
        tap(root, STORY);
        View gallery = waitForView(main, R.id._btn_gallery);
        // The story's page in view; the other stories' pages laid out beside it are left out.
        check(page(main.findViewById(R.id._view_pager)), null, "oldmnn-story");
        ScreenWalk.tap(gallery);
        Activity pictures = OldVersionTestSupport.next(main);
        assertNotNull("the gallery button opened nothing", pictures);
        check(pictures.getWindow().getDecorView(), "The lighthouse from the north pier", "oldmnn-gallery");
        pictures.finish();
        back(main);

        tap(root, "Search");
        check(root, null, "oldmnn-search");
        EditText input = main.findViewById(R.id._et_search_input);
        input.setText("harbour");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        check(root, STORY, "oldmnn-search-results");
        back(main);

        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent(main, LoginActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        check(login.getWindow().getDecorView(), null, "oldmnn-sign-in");
        ScreenWalk.tap(login.findViewById(R.id._no_account_container));
        Activity register = OldVersionTestSupport.next(login);
        assertNotNull("no register screen", register);
        check(register.getWindow().getDecorView(), null, "oldmnn-register");
        register.finish();
        ScreenWalk.tap(login.findViewById(R.id._tv_forgot_password));
        Activity forgot = OldVersionTestSupport.next(login);
        assertNotNull("no forgot password screen", forgot);
        check(forgot.getWindow().getDecorView(), null, "oldmnn-forgot-password");

        if (faults.length() > 0) {
            fail(faults.toString());
        }
    }

    /** Waits for [text] (if any) under [root], then checks the screen, keeping its faults for the end. */
    private void check(View root, String text, String name) throws Exception {
        if (text != null) {
            assertNotNull(name + " without \"" + text + "\": " + OldVersionTestSupport.texts(root),
                    OldVersionTestSupport.waitForText(root, text));
        } else {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        try {
            ScreenWalk.check(root, name);
        } catch (AssertionError e) {
            faults.append(e.getMessage()).append('\n');
        }
    }

    /** Waits for the shown [text] under [root] and touches it. */
    private static void tap(View root, String text) throws InterruptedException {
        View found = OldVersionTestSupport.waitForText(root, text);
        assertNotNull("no \"" + text + "\" to touch: " + OldVersionTestSupport.texts(root), found);
        ScreenWalk.tap(found);
    }

    /** The page of [pager] in view. */
    private static View page(android.view.ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static View waitForView(Activity activity, int id) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 150 && (view == null || !view.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view = activity.findViewById(id);
            Thread.sleep(40);
        }
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view != null && view.isShown());
        return view;
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
