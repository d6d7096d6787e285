/*
 * Parses a two-item RSS feed with ContentParser and checks that an item carrying a video but no
 * thumbnail is still read, along with the plain item after it.
 */
package com.ap.service.block.content;

import static org.junit.Assert.assertEquals;

import com.ap.model.Content;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The second layer's story feed as the content service sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentParserTest {

    @Test
    public void aVideoWithoutAThumbnailKeepsTheFeedReadable() throws Exception {
        // The first item's media:content has only url and type attributes and no thumbnail
        // element; the second item has just a title.
        String feed = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
                + "<item><title>Harbour fireworks</title>"
                + "<media:content url=\"http://127.0.0.1/video/1.mp4\" type=\"video/mp4\"></media:content></item>"
                + "<item><title>Ferry timetable changes for the winter</title></item>"
                + "</channel></rss>";
        List<Content> contents = ContentParser.parse(RuntimeEnvironment.getApplication(),
                new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8))).getContents();
        // A count of two shows that parsing did not stop at the video item, and the title check on
        // index 1 confirms that the items keep the feed's order.
        assertEquals(2, contents.size());
        assertEquals("http://127.0.0.1/video/1.mp4", contents.get(0).getVideoUrl());
        assertEquals("Ferry timetable changes for the winter", contents.get(1).getTitle());
    }
}
