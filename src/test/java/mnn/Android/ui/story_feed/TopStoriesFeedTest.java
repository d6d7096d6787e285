package mnn.Android.ui.story_feed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * From the older version's start: the top stories show the server's stories; a topic found by the
 * search opens its feed, which holds that topic's stories only.
 */
public class TopStoriesFeedTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        server().addStory("f1", "Ferry timetable changes for the winter", "Crossings run hourly from November.", "Harbour");
        server().addStory("f2", "Harbour wall repairs finish early", "The work ended two weeks before the date set.", "Harbour");
        server().addStory("f3", "Bakery wins the county bread prize", "Its sourdough took first place.", "Food");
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
}
