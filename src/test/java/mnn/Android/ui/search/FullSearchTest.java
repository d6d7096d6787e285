/*
 * Opens search from the main screen and drives it by setting the words and sending the keyboard's
 * search action. It then judges by the shown texts which stories were found. Two stories are added
 * once for the class. One search finds one of them, and another finds none and must clear the
 * former results. A search for "arts", the section both stories share, gives the pager a second
 * result for the swipe to reach.
 */
package mnn.Android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.ui.CustomViewPager;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the older version's start: a search lists the stories holding its words, in a section its
 * arrow folds and unfolds; a search with none says so. A found story opens in the pager of the
 * results, and a swipe turns to the next one.
 */
public class FullSearchTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        // Both stories share the Arts section, which the swipe test needs for a result after the
        // first.
        server().addStory("q1", "Glassblowers open their workshop to visitors", "Tours start at ten.", "Arts");
        server().addStory("q2", "School choir records its first album", "Twelve songs, all written by pupils.", "Arts");
    }

    @Test
    public void aSearchWithResultsThenOneWithout() throws Exception {
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        OldVersionTestSupport.tapText(root, "Search");

        search(activity, "glassblowers");
        assertNotNull("the story found: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, "Glassblowers open their workshop to visitors"));
        // find skips views that are not shown, so this fails only if the choir story is actually
        // on screen.
        assertNull("a story without the word", OldVersionTestSupport.find(root, "School choir records its first album"));

        // The stories section's arrow folds its list away, and a second tap shows it again.
        OldVersionTestSupport.tap(activity.findViewById(R.id._iv_section_arrow));
        // find does not run the looper itself, so a second of looper time is run here to let the
        // fold finish before the list is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the folded list still shown", OldVersionTestSupport.find(root, "Glassblowers open their workshop to visitors"));
        OldVersionTestSupport.tap(activity.findViewById(R.id._iv_section_arrow));
        assertNotNull("the list shown again", OldVersionTestSupport.waitForText(root, "Glassblowers open their workshop to visitors"));

        search(activity, "volcano");
        assertNotNull("no results said: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, activity.getString(R.string.error_no_results_title)));
        // The new search must replace the former list, not leave it beside the no-results note.
        assertNull("the former results still shown", OldVersionTestSupport.find(root, "Glassblowers open their workshop to visitors"));
    }

    @Test
    public void aSwipeTurnsFromAResultToTheNext() throws Exception {
        Activity activity = launchMain();
        View root = activity.getWindow().getDecorView();
        OldVersionTestSupport.tapText(root, "Search");
        search(activity, "arts");
        OldVersionTestSupport.tapText(root, "Glassblowers open their workshop to visitors");
        String pages = OldVersionTestSupport.waitForPage(root, "Tours start at ten.");
        assertTrue("the pager of the results: " + pages, pages.contains("Tours start at ten."));

        CustomViewPager pager = activity.findViewById(R.id._view_pager);
        // The pager starts at item 0, so a turn to the next result must leave it at 1.
        assertEquals(0, pager.getCurrentItem());
        // A finger drags the page from right to left across the screen.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The drag runs from 90% to 10% of the pager's width. On a 400 px pager that is 360 px
        // down to 40 px, covered in ten moves of 32 px each, 10 ms apart, with the finger lifting
        // 10 ms after the last move.
        float from = pager.getWidth() * 0.9f;
        float to = pager.getWidth() * 0.1f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        // A second of looper time lets the pager settle before its current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the result shown after the swipe", 1, pager.getCurrentItem());
    }

    /**
     * Sets the words and sends the same search action the keyboard's search key sends, with no
     * keyboard needed.
     */
    private static void search(Activity activity, String words) {
        EditText input = activity.findViewById(R.id._et_search_input);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
