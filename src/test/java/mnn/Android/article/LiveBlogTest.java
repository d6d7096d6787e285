/*
 * Opens the storm live blog in two ways from the app's start against the sample content server.
 * First it scrolls the home feed's RecyclerView until the live blog's breaking row is bound, taps
 * it, and checks a post body; then it goes back. Next it opens the first story, clicks the live
 * blog's promo in the Compose content, and checks both post bodies, a post's publish line in the
 * device's zone, and both post headlines.
 */
package mnn.Android.article;

import static mnn.Android.start.StartApp.waitFor;
import static mnn.Android.start.StartApp.find;
import static mnn.Android.start.StartApp.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import mnn.Android.start.AppStartTest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.torvalix.app.activity.ComposeWindows;

import mnn.Android.start.StartApp;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A live blog, opened as a user does from the app's start (StartApp.launchMain): the feed's first
 * story opens, its body's promo of the storm live blog is tapped, and the article screen shows the
 * live blog the server holds (SampleContent's LiveBlogPage /live/storm-updates): each post's
 * headline and its body, and under its headline its publish date. First the home feed's breaking
 * row of the same live blog, scrolled to and tapped, opens it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LiveBlogTest extends AppStartTest {
    @Test
    public void aLiveBlogShowsItsPosts() throws Exception {
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            FragmentActivity activity = (FragmentActivity) StartApp.launchMain();
            View root = activity.getWindow().getDecorView();
            View list = waitFor(root, "Harbour bridge reopens after repairs");
            // Climbs from the first headline to the enclosing RecyclerView, the feed list; the
            // result becomes null if no ancestor is one.
            while (list != null && !(list instanceof RecyclerView)) {
                list = (View) list.getParent();
            }
            assertNotNull("the home feed shows no stories; shown: " + texts(root), list);
            View row = null;
            // A RecyclerView binds only rows near its window, so this scrolls one position at a
            // time and idles 50 ms for binding. The search ends when the row's text is found or
            // the adapter's items run out.
            for (int i = 0; row == null && i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
                ((RecyclerView) list).scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                row = find(list, "Storm warning: ferries stop for the night");
            }
            // As with the headline, the matched text view may not take taps, so this climbs to the
            // nearest ancestor with a click listener.
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            assertNotNull("the home feed's live blog row takes no tap; shown: " + texts(root), row);
            row.performClick();
            assertNotNull("the live blog row opens no live blog; shown: " + texts(root), waitFor(root, "The last ferry left at eight."));
            // Back returns to the feed and idling lets that finish; scrolling to position 0 brings
            // the first story's row back into the bound range before it is searched for.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) list).scrollToPosition(0);

            row = waitFor(root, "Harbour bridge reopens after repairs");
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            assertNotNull("the home feed's first story takes no tap; shown: " + texts(root), row);
            row.performClick();
            assertNotNull("the article shows no body; shown: " + texts(root), waitFor(root, "The harbour bridge opened to traffic again"));

            // Idles the Compose windows first so the promo's text is laid out before it is clicked
            // by that text.
            ComposeWindows.INSTANCE.idle();
            ComposeWindows.INSTANCE.click("Storm updates: wind warning for the harbour");
            assertNotNull("the live blog shows no post body; shown: " + texts(root), waitFor(root, "The last ferry left at eight."));
            assertNotNull("the live blog shows its second post's body; shown: " + texts(root), waitFor(root, "Gusts of 90 km/h are expected."));
            // Built like the byline date: in UTC with an English locale this expects "Published
            // 06:00 AM UTC, December 13, 2026".
            assertNotNull("the live blog shows no publish date; shown: " + texts(root),
                    waitFor(root, "Published " + java.time.ZonedDateTime.parse("2026-12-13T06:00:00Z").withZoneSameInstant(java.time.ZoneId.systemDefault())
                            .format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a zzz, MMMM dd, yyyy"))));
            ComposeWindows.INSTANCE.idle();
            // The post headlines are checked in the Compose windows' shown text, read after
            // idling, rather than through the view-tree search.
            String shown = ComposeWindows.INSTANCE.shownText();
            assertTrue("the live blog shows no post headline; shown: " + shown, shown.contains("Ferries stop for the night"));
            assertTrue("the live blog shows no second post headline; shown: " + shown, shown.contains("Wind warning for the harbour"));
        } finally {
            server.stop();
        }
    }
}
