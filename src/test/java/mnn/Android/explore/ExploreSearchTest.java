/*
 * Launches the app against the local content server, opens the Explore tab and drives its search
 * box with the Enter key. It checks the listed results after each of two searches and the recent
 * searches after an empty one. submit types a term and sends Enter, idle drains the main looper,
 * and find searches the view tree for a shown text view with exactly a given text. The three
 * searches share one activity, so the recent searches hold the earlier terms.
 */
package mnn.Android.explore;

import static mnn.Android.start.StartApp.waitFor;
import static mnn.Android.start.StartApp.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import mnn.Android.start.AppStartTest;
import mnn.Android.start.StartApp;
import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import mnn.Android.R;

import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Explore tab's search, driven as a user does from the app's start (as StartApp starts it,
 * against the local content server): open the Explore
 * tab, type a word, press Enter, and the served stories that hold it are listed (and no other);
 * an empty search runs none and lists the recent searches instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ExploreSearchTest extends AppStartTest {
    @Test
    public void searchShowsTheServersResults() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            Activity activity = StartApp.launchMain();
            View exploreTab = activity.findViewById(R.id.navigation_explore);
            assertNotNull("no Explore tab in the bottom navigation", exploreTab);
            exploreTab.performClick();
            // Twenty passes over the main looper let the tab build its views before the search box
            // is looked up.
            idle(20);

            EditText search = activity.findViewById(R.id.textInputSearch);
            assertNotNull("the Explore tab shows no search box; shown: " + texts(activity.getWindow().getDecorView()), search);
            View root = activity.getWindow().getDecorView();

            // A word finds the served stories that hold it, and only those.
            submit(search, "bridge");
            assertNotNull("the search result is not listed; shown: " + texts(root),
                    waitFor(root, "Harbour bridge reopens after two years of repairs"));
            // find needs the whole text to match, so this checks both the count, 1, and the quoted
            // term.
            assertNotNull("no result count for the term; shown: " + texts(root), find(root, "1 Results for \"bridge\""));
            assertNull("a story without the word is listed", find(root, "Rovers win the season opener"));

            submit(search, "opener");
            assertNotNull("the second search's result is not listed; shown: " + texts(root),
                    waitFor(root, "Rovers win the season opener"));
            // The second submit replaces the list, so the bridge story must be gone while the
            // opener story shows.
            assertNull("the first search's result is still listed", find(root, "Harbour bridge reopens after two years of repairs"));

            // An empty search runs no search: the recent searches are listed.
            submit(search, "");
            // "bridge" now shows as a recent search rather than as a result, since an empty term
            // runs no search.
            assertNotNull("the recent searches are not listed; shown: " + texts(root), waitFor(root, "bridge"));
            assertNotNull("the last search is not among the recent ones; shown: " + texts(root), find(root, "opener"));
        } finally {
            server.stop();
        }
    }

    /**
     * Focuses the box, sets the text, then sends a full Enter press, down then up, to the box
     * itself.
     */
    private static void submit(EditText search, String term) {
        search.requestFocus();
        search.setText(term);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            // Runs the tasks the main looper has ready, repeated times times over.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView find(View view, String text) {
        // Only a shown TextView whose whole text equals the term matches; contentEquals compares
        // characters for any CharSequence, including styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first, parent before children, returning the first match in child order; null when
        // no view matches.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
