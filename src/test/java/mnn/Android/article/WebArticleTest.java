/*
 * Launches the main screen against the sample content server and waits for the home feed. It then
 * scrolls the first shown RecyclerView one position at a time until the web story's headline is
 * found. Next it taps that headline's nearest clickable ancestor. Finally it polls the main looper
 * in 100 ms steps for R.id.webViewContent and for the last URL its Robolectric shadow was asked to
 * load. The test passes when that URL ends with the story's path.
 */
package mnn.Android.article;

import static mnn.Android.start.StartApp.texts;
import static mnn.Android.start.StartApp.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;
import mnn.Android.start.AppStartTest;
import mnn.Android.start.StartApp;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A story of the web type opens in the web article screen: from the app's start, the home feed's
 * web story (SampleContent's /web/election-results, served with its page info) is tapped, and the
 * screen's web view is asked to load the story's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WebArticleTest extends AppStartTest {
    private static final String FEED_HEADLINE = "Election night: results by district";

    @Test
    public void tappingAWebStoryLoadsItsPage() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            Activity activity = StartApp.launchMain();
            View root = activity.getWindow().getDecorView();
            // Waiting for the first story means the list searched for next already holds the
            // feed's items.
            assertNotNull("the home feed shows no first story; shown: " + texts(root), waitFor(root, "Harbour bridge reopens after repairs"));
            RecyclerView feed = feed(root);
            assertNotNull("the home feed has no list", feed);
            // The web story is the page's last story; the page's other modules follow it.
            for (int i = 0; i < feed.getAdapter().getItemCount() && StartApp.find(root, FEED_HEADLINE) == null; i++) {
                // Each scroll and idle lets the list bind rows at that position, so find can see
                // the headline; if it never shows, the loop stops at the item count.
                feed.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            TextView story = waitFor(root, FEED_HEADLINE);
            assertNotNull("the home feed shows no web story; shown: " + texts(root), story);
            View row = story;
            // getParent can return a ViewParent that is not a View, at the top of the tree, which
            // ends the climb with null.
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            assertNotNull("the web story's row takes no tap", row);
            row.performClick();

            WebView web = null;
            // At most 100 rounds of 100 ms, so ten seconds of looper time. The view is looked up
            // again each round because it appears only after the tap.
            for (int i = 0; i < 100 && (web == null || shadowOf(web).getLastLoadedUrl() == null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                web = activity.findViewById(R.id.webViewContent);
            }
            assertNotNull("no web view is shown; shown: " + texts(root), web);
            String loaded = shadowOf(web).getLastLoadedUrl();
            // Only the end of the address is compared, so the check holds whatever host the
            // address carries.
            assertTrue("the web view did not get the story's address: " + loaded, loaded != null && loaded.endsWith("/web/election-results"));
        } finally {
            server.stop();
        }
    }

    /** The first shown list under [view]. */
    private static RecyclerView feed(View view) {
        // A shown RecyclerView is returned before its children are searched, so a list nested in
        // the feed is never chosen over the feed.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = feed(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown list exists, which the caller's assertNotNull reports.
        return null;
    }
}
