/*
 * Parses a namespaced rating response with RatingParser and checks that both the status and the
 * nested score come through.
 */
package com.ap.service.block.content.rating;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The content rating API's answer to a rating, as the server sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingParserTest {

    @Test
    public void theStatusBeforeTheRatingKeepsTheScore() throws Exception {
        // Status comes before the Rating element, so the score has to be picked up after the
        // status element has closed.
        String response = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<RatingResponse xmlns=\"http://www.garrotor.com/content/rating\">"
                + "<Status>success</Status><Rating><Score value=\"4.5\"/></Rating>"
                + "</RatingResponse>";
        RateContentParserTransport transport = RatingParser.parse(
                new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8)));
        assertEquals("success", transport.getStatus());
        // A delta of 0 demands exactly 4.5, which a float represents exactly.
        assertEquals(4.5f, transport.getScore(), 0f);
    }
}
