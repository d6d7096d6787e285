package mnn.Android.ui.story_feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the older version's start: the top stories show the server's stories, and a pull down on
 * them shows the stories come since; a topic found by the search opens its feed, which holds that
 * topic's stories only; a story tapped in a hub peek opens at its own page.
 */
public class TopStoriesFeedTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        server().addStory("f1", "Ferry timetable changes for the winter", "Crossings run hourly from November.", "Harbour");
        server().addStory("f2", "Harbour wall repairs finish early", "The work ended two weeks before the date set.", "Harbour");
        server().addStory("f3", "Bakery wins the county bread prize", "Its sourdough took first place.", "Food");
        server().addStory("h1", "Photos of the lantern parade", "Lanterns lit the river path.", "Harbour");
        server().addStory("h2", "Tide tables move online", "The printed booklet ends this year.", "Harbour");
        server().addStory("h3", "Pier cafe reopens after the storm", "New windows face the sea.", "Harbour");
        // Ahead of its stories the hub peek holds a card without contents and a gallery card,
        // neither of which it shows as a row.
        server().addHubPeek("Around the harbour", "", "gallery:h1", "h2", "h3");
    }

    @Test
    public void topStoriesThenATopicFeed() throws Exception {
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        assertNotNull("top stories: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "Bakery wins the county bread prize"));

        OldVersionTestSupport.tapText(root, "Search");
        EditText input = activity.findViewById(R.id._et_search_input);
        input.setText("harbour");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OldVersionTestSupport.tapText(root, "Harbour");

        assertNotNull("the topic's feed: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "Harbour wall repairs finish early"));
        assertNotNull(OldVersionTestSupport.find(root, "Ferry timetable changes for the winter"));
        assertNull("another topic's story in the feed", OldVersionTestSupport.find(root, "Bakery wins the county bread prize"));
    }

    @Test
    public void aStoryOfAHubPeekOpensItsPage() throws Exception {
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        OldVersionTestSupport.tapText(root, "Tide tables move online");

        // The page in view of the pager that opens (its neighbours are laid out beside it).
        String page = "";
        for (int i = 0; i < 150 && !page.contains("The printed booklet ends this year."); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewPager pager = activity.findViewById(R.id._view_pager);
            page = "";
            for (int c = 0; pager != null && c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    page += OldVersionTestSupport.pages(pager.getChildAt(c));
                }
            }
            Thread.sleep(40);
        }
        assertTrue("the page in view: " + page, page.contains("The printed booklet ends this year."));
    }

    @Test
    public void aPullDownShowsNewStories() throws Exception {
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        View row = OldVersionTestSupport.waitForText(root, "Bakery wins the county bread prize");
        assertNotNull("top stories: " + OldVersionTestSupport.texts(root), row);
        server().addStory("f4", "Lifeboat crew brings two sailors home", "Both are well.", "Coast");

        // The finger pulls the list down from its top, as far as the screen allows.
        View list = row;
        while (!(list instanceof SwipeRefreshLayout)) {
            list = (View) list.getParent();
        }
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int y = 320; y <= 1500; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 300, 1500, 0));
        // The spinner's move into place ends; Robolectric's host runs a view's animation but, unlike
        // a device's view drawing, does not then tell the view (View.onAnimationEnd), which the
        // swipe layout's spinner waits for before it calls the screen's refresh.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (((ViewGroup) list).getChildAt(i) instanceof ImageView) {
                ReflectionHelpers.callInstanceMethod(((ViewGroup) list).getChildAt(i), "onAnimationEnd");
            }
        }

        assertNotNull("the new story after the pull: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "Lifeboat crew brings two sailors home"));
    }
}
