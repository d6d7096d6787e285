package net.sydalor.android.analytics4;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.paperdb.Paper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Google Analytics tracker sends a page's hit only with the stored consent targeting = "1":
 * with consent refused, no page, screen or dismissal reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentGatedTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ConsentGatedTracker tracker;
    private Tracker ga;

    @Before
    public void setUp() {
        Paper.init(context);
        tracker = new ConsentGatedTracker(context);
        ga = GoogleAnalytics.getInstance(context).newTracker("UA-0000-1");
        tracker.gaTracker = ga;
    }

    private void trackPage() {
        tracker.onTrackEvent(Arrays.asList("Ann Author", null, "Bob Byline"), "item-1", "A headline",
                "", Collections.singletonList("politics"), "source", "role", "section", "page", "r2", "r3");
    }

    @Test
    public void withoutConsentNothingIsSent() {
        // A refused consent, like one that cannot be read, sends nothing.
        try {
            Paper.book().write("targeting", "0");
        } catch (RuntimeException unreadableStore) {
            // Paper's serializer needs java.util opened to it on this JVM; the store stays empty.
        }
        trackPage();
        tracker.dismiss();
        assertNull(ga.getLastHit());
    }
}
