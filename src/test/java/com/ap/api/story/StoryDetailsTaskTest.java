/*
 * Feeds a story-details JSON payload through StoryDetailsTask.parse and checks that the one
 * content item's published time equals the UTC instant in the payload, whatever the JVM's default
 * time zone is.
 */
package com.ap.api.story;

import static org.junit.Assert.assertEquals;

import com.garrotor.capi.ContentResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A story's details as the story service sends them become one content item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoryDetailsTaskTest {

    @Test
    public void aUtcPublishedTimeWithoutFractionKeepsItsInstantInAnyZone() throws Exception {
        String json = "{\"content\":{\"headline1\":\"Title\",\"author\":\"Staff\",\"block\":\"Body\",\"url\":\"\","
                + "\"published\":\"2015-03-04T12:30:45Z\"},\"media\":[]}";
        TimeZone zone = TimeZone.getDefault();
        // With the default zone behind UTC, a parser that read the trailing Z time as local time
        // would shift the result by hours and fail the assertion.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ContentResponse response = new StoryDetailsTask(null, "story-1")
                    .parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
            assertEquals(Instant.parse("2015-03-04T12:30:45Z").toEpochMilli(),
                    response.getItems().get(0).getPubDate().getTime());
        } finally {
            // Restores the saved zone so that later tests in the same JVM see the default they
            // started with.
            TimeZone.setDefault(zone);
        }
    }
}
