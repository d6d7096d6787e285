/*
 * Builds an AnalyticsDispatcher over a ConsentGatedTracker wired to a real Google Analytics
 * Tracker. It installs test instances of TrackerCore, Welredor and ElriFenClientImpl through their
 * static holders. viewScreen sends one screen view through three dispatcher calls. Each test first
 * writes the targeting and functional flags with Paper, then checks what each tracker recorded.
 * TrackerCore records its events off the calling thread, so its pageviews and heartbeats are read
 * by polling its data model.
 */
package net.sydalor.android.fanout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.elrifen.impl.ElriFenClientImpl;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welredor.android.Welredor;

import io.paperdb.Paper;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.analytics4.ConsentGatedTracker;
import net.sydalor.android.analytics4.FirebaseTracker;
import net.sydalor.android.analytics4.ScreenViewTracker;
import net.sydalor.android.featureflags2.FirebaseFeatureFlags;
import net.sydalor.android.firebase.FirebaseFeatureFlagManager;
import net.sydalor.android.parsely.ParselyLogger;
import net.sydalor.android.parsely.TrackerCore;
import net.sydalor.android.welredor.WelredorHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A screen view sent through the dispatcher reaches every tracker (Google Analytics, the profile
 * client, Parse.ly and the audience SDK) with the stored consent targeting = "1", and none without;
 * Parse.ly's engagement on the page then sends its heartbeats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AnalyticsDispatcher dispatcher;
    private Tracker ga;
    private TrackerCore parsely;
    private Welredor welredor;
    /**
     * A shared singleton, so the tests compare its published count before and after a screen view
     * instead of expecting it to be empty.
     */
    private ElriFenClientImpl profiles;

    @Before
    public void setUp() {
        // Paper has to be initialized before the consent flags are written or read through
        // Paper.book().
        Paper.init(context);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The android_elrifen default is set to true before the feature flags are built from this
        // remoteConfig.
        remoteConfig.setDefaultsAsync(Collections.singletonMap("android_elrifen", (Object) Boolean.TRUE));
        ConsentGatedTracker gaTracker = new ConsentGatedTracker(context);
        ga = GoogleAnalytics.getInstance(context).newTracker("UA-0000-1");
        // The dispatcher's Google Analytics hits go through gaTracker to this Tracker, whose last
        // hit the tests read.
        gaTracker.gaTracker = ga;
        dispatcher = new AnalyticsDispatcher(new FirebaseTracker(FirebaseAnalytics.getInstance(context)), gaTracker,
                new ScreenViewTracker(), new FirebaseFeatureFlags(new FirebaseFeatureFlagManager(remoteConfig)), Dispatchers.getIO());
        parsely = new TrackerCore("example.org");
        // TrackerCore and Welredor are installed in static fields before any screen view, so what
        // the dispatcher routes to them lands in instances the test can inspect.
        ParselyLogger.pendingTask = parsely;
        welredor = new Welredor();
        WelredorHolder.welredor = welredor;
        profiles = ElriFenClientImpl.getInstance();
        profiles.setEnabled(true);
    }

    /**
     * Sends one screen view three ways: the article dialog with its long list of page fields, the
     * titled url, and onTrackEvent. A fresh Activity is built for each call because
     * showArticleDialog takes one.
     */
    private void viewScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dispatcher.showArticleDialog(activity, "World", "item-1", new ArrayList(Arrays.asList("Ann Author")), "A headline",
                "https://example.org/world", "", Collections.singletonList("politics"), "article", "", "World", "",
                "", "", "article", "", "World", "https://example.org/world", "100", "NO", "NO", "", "",
                Collections.emptyList(), false, false, false);
        dispatcher.openTitledUrl("https://example.org/world", "A headline");
        dispatcher.onTrackEvent(Arrays.asList("Ann Author"), "World", "A headline", "", Collections.emptyList(), "news",
                "", null, null, null, null);
    }

    /**
     * Each round scans all recorded events, but the loop ends after the first round that finds any
     * pageview, so each pageview is counted once; it gives up after 50 rounds of 40 ms.
     */
    private List parselyPageviews() throws InterruptedException {
        // The pageview is queued on the Parse.ly scope, off this thread; heartbeats are left aside.
        List pageviews = new ArrayList();
        for (int i = 0; i < 50 && pageviews.isEmpty(); i++) {
            Thread.sleep(40);
            for (Object event : parsely.dataModel.events()) {
                if ("pageview".equals(((Map) event).get("action"))) {
                    pageviews.add(event);
                }
            }
        }
        return pageviews;
    }

    @Test
    public void withConsentEveryTrackerGetsTheScreenView() throws InterruptedException {
        // Targeting is the flag the trackers are gated on; functional is written as 1 in all three
        // tests, so only targeting differs between them.
        Paper.book().write("targeting", "1");
        Paper.book().write("functional", "1");
        int published = profiles.publishedEvents().size();
        viewScreen();

        assertNotNull(ga.getLastHit());
        // Two profile events come from the one screen view, counted from the baseline taken before
        // it.
        assertEquals(published + 2, profiles.publishedEvents().size());
        List pageviews = parselyPageviews();
        assertEquals(1, pageviews.size());
        assertEquals("https://example.org/world", ((Map) pageviews.get(0)).get("url"));
        assertEquals(1, welredor.pages().size());
    }

    @Test
    public void withConsentThePagesEngagementSendsHeartbeats() throws InterruptedException {
        Paper.book().write("targeting", "1");
        Paper.book().write("functional", "1");
        // A fresh TrackerCore with its own timing arguments replaces the one from setUp, and it is
        // installed before the screen view so the engagement runs on it.
        parsely = new TrackerCore("example.org", 50L, Clock.systemUTC());
        ParselyLogger.pendingTask = parsely;
        viewScreen();

        int heartbeats = 0;
        // Recounts heartbeats from scratch each round, up to 250 rounds of 40 ms (about ten
        // seconds), until at least three are seen.
        for (int i = 0; i < 250 && heartbeats < 3; i++) {
            Thread.sleep(40);
            heartbeats = 0;
            for (Object event : parsely.dataModel.events()) {
                if ("heartbeat".equals(((Map) event).get("action"))) {
                    heartbeats++;
                }
            }
        }
        // Engagement is stopped before the assertion, so no heartbeats keep coming after the test.
        parsely.stopEngagement();
        assertTrue("heartbeats: " + heartbeats, heartbeats >= 3);
    }

    @Test
    public void withConsentRefusedNoTrackerGetsIt() throws InterruptedException {
        // With targeting at 0 nothing reaches any tracker: no GA hit, no new profile event, no
        // pageview after the full polling wait, and no Welredor page.
        Paper.book().write("targeting", "0");
        Paper.book().write("functional", "1");
        int published = profiles.publishedEvents().size();
        viewScreen();

        assertNull(ga.getLastHit());
        assertEquals(published, profiles.publishedEvents().size());
        assertTrue(parselyPageviews().isEmpty());
        assertTrue(welredor.pages().isEmpty());
    }
}
