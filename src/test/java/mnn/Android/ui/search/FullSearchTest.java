package mnn.Android.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the older version's start: a search lists the stories holding its words, in a section its
 * arrow folds and unfolds; a search with none says so.
 */
public class FullSearchTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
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
        assertNull("a story without the word", OldVersionTestSupport.find(root, "School choir records its first album"));

        // The stories section's arrow folds its list away, and a second tap shows it again.
        OldVersionTestSupport.tap(activity.findViewById(R.id._iv_section_arrow));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the folded list still shown", OldVersionTestSupport.find(root, "Glassblowers open their workshop to visitors"));
        OldVersionTestSupport.tap(activity.findViewById(R.id._iv_section_arrow));
        assertNotNull("the list shown again", OldVersionTestSupport.waitForText(root, "Glassblowers open their workshop to visitors"));

        search(activity, "volcano");
        assertNotNull("no results said: " + OldVersionTestSupport.texts(root),
                OldVersionTestSupport.waitForText(root, activity.getString(R.string.error_no_results_title)));
        assertNull("the former results still shown", OldVersionTestSupport.find(root, "Glassblowers open their workshop to visitors"));
    }

    private static void search(Activity activity, String words) {
        EditText input = activity.findViewById(R.id._et_search_input);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
