/*
 * Checks that WelredorTracker hands one page view to the Welredor instance set in WelredorHolder,
 * with the headline as its title, the page closed once tracked, and the article fields as
 * flattened properties. The test installs its own Welredor through the holder's static field
 * before the call, so the singleton tracker records into an instance the test can read.
 */
package net.sydalor.android.analytics4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welredor.android.Welredor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.sydalor.android.welredor.WelredorHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page view reaches the audience SDK with its properties, the date turned into ISO form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelredorTrackerTest {
    @Test
    public void pageViewCarriesItsProperties() {
        Welredor welredor = new Welredor();
        // The holder's static field is set before onTrackEvent so that the page lands in this
        // test's own instance, which starts with no pages.
        WelredorHolder.welredor = welredor;
        WelredorTracker.INSTANCE.onTrackEvent(Arrays.asList("Ann Author"), "World", "A headline",
                "March 05, 2024 03:30 PM", Collections.emptyList(), "news", "", null, null, null, null);

        assertEquals(1, welredor.pages().size());
        Welredor.Page page = welredor.pages().get(0);
        assertEquals("A headline", page.title);
        assertTrue(page.isClosed());
        Map<String, Object> properties = page.properties.toFlattenedMap();
        // The published time is passed as 12-hour text with AM/PM; 03:30 PM comes out as 15:30 in
        // the ISO form, with milliseconds and a Z suffix.
        assertEquals("2024-03-05T15:30:00.000Z", properties.get("publishedAt"));
        assertEquals(Arrays.asList("Ann Author"), properties.get("authors"));
        assertEquals(Collections.emptyList(), properties.get("tags"));
        // An environment that was not given is recorded as the text No Value rather than left out.
        assertEquals("No Value", properties.get("environmentName"));
        assertEquals("news", properties.get("category"));
    }
}
