package mnn.Android.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elrifen.impl.ElriFenClientImpl
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.application.MyApplication
import com.torvalix.app.ui.topstories.TopStoriesFragment
import com.torvalix.app.util.InfeedAdSlotManager
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import kotlin.Pair
import net.sydalor.android.featureflags.FeatureFlags
import mnn.Android.start.StartApp
import net.sydalor.android.analytics4.ConsentGatedTracker
import net.sydalor.android.callbacks.InfeedAdSlotTracker
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.listitems.AdListItem
import net.sydalor.android.listitems.GoogleAdListItem
import net.sydalor.android.parsely.ParselyLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The consent choice saved on the device (group 4, targeting: given or refused), then the app's
 * process start and its launch as StartApp starts it (the reader accepts the terms). With consent
 * given, the home feed's ad slot gets the ads code's banner view, which asks the ad SDK (the
 * stand-in answers with no fill, and the feed takes the empty slot off), and the home tab's screen
 * view reaches the trackers through AnalyticsDispatcher; with consent refused, there is no slot
 * and no tracker hears of the screen view. Each case needs an app start of its own (FeedAdsConsentTest,
 * FeedAdsRefusedTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FeedAdsConsentApp {
    @Test
    fun consentGiven() {
        val feed = startWithConsent(true)
        val slots = InfeedAdSlotTracker.adSlotsByScreen.getValue(InfeedAdSlotManager.Screen.TOP_NEWS)
        println("Home feed ad slots: $slots")
        val slot = slots.single() as GoogleAdListItem
        val view = slot.adView
        assertTrue("the slot's banner is the ads code's Ad Manager view", view is AdManagerAdView)
        assertEquals("the banner asks for the served slot's ad unit", "/home/infeed-1", view.adUnitId)
        assertTrue("the ad SDK was asked and answered", slot.bufferResolved)
        assertFalse("the slot the SDK left empty is taken off the feed", feed.adapter.getAdapterPosition(slot) >= 0)

        val ga = gaTracker(feed)
        assertNotNull("Google Analytics is set up with consent", ga)
        println("GA hit: ${ga!!.lastHit}")
        assertEquals("screenview", ga.lastHit?.get("&t"))
        assertEquals("Top Stories Tab", ga.lastHit?.get("&cd"))
        val screenViews = ElriFenClientImpl.getInstance().publishedEvents().count { (it as Map.Entry<*, *>).key == "screenview" }
        println("ElriFen screen views: $screenViews")
        // The profile tracker's gate is the remote configuration's switch (off in the shipped defaults).
        if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidElrifen)) {
            assertTrue("the profile tracker stored the screen view", screenViews > screenViewsBefore)
        }
    }

    @Test
    fun consentRefused() {
        val feed = startWithConsent(false)
        assertTrue("no ad slot without consent", InfeedAdSlotTracker.adSlotsByScreen.getValue(InfeedAdSlotManager.Screen.TOP_NEWS).isEmpty())
        assertTrue("no ad row without consent", (0 until feed.adapter.itemCount).none { feed.adapter.getItem(it) is AdListItem })
        assertNull("Google Analytics is not set up without consent", gaTracker(feed)?.lastHit)
        val screenViews = ElriFenClientImpl.getInstance().publishedEvents().count { (it as Map.Entry<*, *>).key == "screenview" }
        assertEquals("no tracker hears of the screen view", screenViewsBefore, screenViews)
    }

    private var screenViewsBefore = 0

    /** Saves the choice as the consent screens do, runs the process start again on it, and opens the home feed. */
    private fun startWithConsent(given: Boolean): TopStoriesFragment {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            saveConsent(given)
            screenViewsBefore = ElriFenClientImpl.getInstance().publishedEvents().count { (it as Map.Entry<*, *>).key == "screenview" }
            val activity = StartApp.launchMain() as FragmentActivity
            var feed: TopStoriesFragment? = null
            for (i in 0 until 40) {
                ComposeWindows.settle()
                feed = find(activity.supportFragmentManager.fragments)
                if (feed != null && feed.adapter.itemCount > 0) break
            }
            assertNotNull("the home feed is shown", feed)
            ComposeWindows.settle()
            println("Home feed rows: ${(0 until feed!!.adapter.itemCount).map { feed.adapter.getItem(it).javaClass.simpleName }}")
            return feed
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Saves the choice as the consent screens do and runs the process start again on it. */
        fun saveConsent(given: Boolean) {
            val app = RuntimeEnvironment.getApplication()
            val sdk = OTPublishersHeadlessSDK(app)
            sdk.updatePurposeConsent("4", given)
            sdk.saveConsent(if (given) "Banner - Allow All" else "Banner - Reject All")
            // A new process: Parse.ly's once-per-process guard starts empty, and the start reads the choice.
            ParselyLogger.pendingTask = null
            (app as MyApplication).onCreate()
        }
    }

    private fun gaTracker(feed: TopStoriesFragment) =
        feed.analyticsManager.trackers.map { (it as Pair<*, *>).first }.filterIsInstance<ConsentGatedTracker>().single().gaTracker

    private fun find(fragments: List<Fragment>): TopStoriesFragment? {
        for (f in fragments) {
            if (f is TopStoriesFragment) return f
            find(f.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }
}
