package mnn.Android.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.torvalix.app.ui.bindable.nativo.NativoNativeAdItem
import com.torvalix.app.util.InfeedAdSlotManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.callbacks.InfeedAdSlotTracker
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.listitems.AdListItem
import net.sydalor.android.listitems.GoogleAdListItem
import net.sydalor.android.listitems.PubmaticBannerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The in-feed ad slots, from the app's start with consent given (FeedAdsConsentApp's choice). On a
 * page with a Google, an OpenWrap and a Nativo slot among its stories, as the reader scrolls down
 * the feed, each slot's ad service is asked in turn, answers with no fill, and the slot's row goes
 * (the section page, InfeedAdsSectionTest, and Explore, InfeedAdsExploreTest). The home page fits the
 * screen: its OpenWrap slot has no size map, so it asks nothing and ends as a no fill, and the Google
 * slot after it is asked with no scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class InfeedAdsTest : AppStartTest() {
    @Test
    fun homeFeedAsksTheSlotAfterOneWithoutSizes() {
        withAdsServer {
            val root = StartApp.launchMain().window.decorView
            assertNotNull("the page shows no stories; shown: " + StartApp.texts(root), StartApp.waitFor(root, "Last home story"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val list = shownList(root)!!
            assertFalse("the home page fits the screen", list.canScrollVertically(1))
            val slots = InfeedAdSlotTracker.adSlotsByScreen.getValue(InfeedAdSlotManager.Screen.TOP_NEWS)
            assertEquals("the page's two slots, in order", listOf(PubmaticBannerItem::class, GoogleAdListItem::class), slots.map { it::class })
            assertEquals("the OpenWrap slot without sizes asks nothing", null, (slots[0] as PubmaticBannerItem).bannerView.impression?.adUnitId)
            val google = slots[1] as GoogleAdListItem
            assertEquals("the Google slot after it is asked", "/home/infeed", google.adView?.adUnitId)
            assertTrue("the Google slot's no fill came back", google.bufferResolved)
            val adapter = list.adapter as GroupAdapter<*>
            assertTrue("no ad row is left", (0 until adapter.itemCount).none { adapter.getItem(it) is AdListItem })
        }
    }

    companion object {
        /** Runs [run] with consent given, against a content server that holds [DATA]. */
        fun withAdsServer(run: () -> Unit) {
            val data: Map<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(DATA, object : TypeToken<Map<String, Any>>() {}.type)
            val server = LocalContentServer(data)
            server.start()
            try {
                FeedAdsConsentApp.saveConsent(true)
                run()
            } finally {
                server.stop()
            }
        }

        /**
         * Waits for the page named [name], scrolls its list to the end as a reader does, then checks that
         * each of the screen's slots, in the page's order, had its ad service asked (the Google and the
         * OpenWrap ad unit of the page, the Nativo section) and that no ad row is left in the list.
         */
        internal fun checkSlots(activity: Activity, screen: InfeedAdSlotManager.Screen, name: String) {
            val root = activity.window.decorView
            assertNotNull("the page shows no stories; shown: " + StartApp.texts(root), StartApp.waitFor(root, "First $name story"))
            val list = shownList(root)!!
            for (i in 0 until 40) {
                list.scrollBy(0, list.height / 3)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertNotNull("the list does not reach its end; shown: " + StartApp.texts(root), StartApp.find(list, "Last $name story"))
            val slots = InfeedAdSlotTracker.adSlotsByScreen.getValue(screen)
            println("$screen ad slots: $slots")
            assertEquals("the page's three slots, in order", listOf(GoogleAdListItem::class, PubmaticBannerItem::class, NativoNativeAdItem::class), slots.map { it::class })
            val google = slots[0] as GoogleAdListItem
            assertEquals("the Google slot's ad unit is asked", "/$name/infeed", google.adView?.adUnitId)
            assertTrue("the Google slot's no fill came back", google.bufferResolved)
            val openWrap = slots[1] as PubmaticBannerItem
            assertEquals("the OpenWrap slot's ad unit is asked", "$name-openwrap", openWrap.bannerView.impression?.adUnitId)
            assertEquals("the OpenWrap request carries the page's targeting", listOf("production"), openWrap.bannerView.impression?.customParam?.get("environment"))
            assertTrue("the OpenWrap slot's no fill came back", openWrap.loadNotified)
            val adapter = list.adapter as GroupAdapter<*>
            for (slot in slots) {
                assertTrue("the unfilled slot's row is gone: $slot", adapter.getAdapterPosition(slot as Item<*>) < 0)
            }
            assertTrue("no ad row is left", (0 until adapter.itemCount).none { adapter.getItem(it) is AdListItem })
        }

        /** The page list on top: the last shown one of the screen. */
        private fun shownList(view: View): RecyclerView? {
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) shownList(view.getChildAt(i))?.let { return it }
            return if (view is RecyclerView && view.isShown && view.id == R.id.recycler) view else null
        }

        private fun story(title: String, n: Int) = """{ "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "s$n",
            "typeId": "promo", "type": "Story", "title": "$title", "url": "/article/s$n", "graphqlPath": "/article/s$n",
            "graphqlQueryType": "Screen", "publishedTime": 1797141600000 }"""

        /** A page of stories with a Google, an OpenWrap and a Nativo slot near its top, named after [name]. */
        private fun page(name: String) = """{ "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0,
            "pageTypeName": "Section", "displayName": "$name", "main": [
              ${story("First $name story", 1)},
              { "__typename": "GoogleDfPAdModule", "__implements": ["ScreenViewMainField"], "adId": "/$name/infeed", "adModuleType": "GAM", "adRefresh": 0, "adTimeout": 0 },
              ${story("Second $name story", 2)},
              { "__typename": "GoogleDfPAdModule", "__implements": ["ScreenViewMainField"], "adId": "/$name/openwrap", "adModuleType": "OpenWrap", "adRefresh": 0, "adTimeout": 0,
                "androidPubmaticId": "$name-openwrap", "adSizeMapViews": [ { "__typename": "AdSizeMap", "minimumWindowSize": "1x1",
                  "adSizes": [ { "__typename": "AdSize", "label": "mrec", "width": "300", "height": "250" } ] } ] },
              ${story("Third $name story", 3)},
              { "__typename": "NativoAd", "__implements": ["ScreenViewMainField"], "adModuleType": "Nativo", "androidSectionUrl": "$name.example/nativo" },
              ${(4..15).joinToString(",") { story("Story $it of $name", it) }},
              ${story("Last $name story", 16)} ] }"""

        /** A home page that fits the screen: a story, an OpenWrap slot without sizes, a story, a Google slot and a story. */
        private val HOME = """{ "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0,
            "pageTypeName": "Section", "displayName": "home", "main": [ ${story("First home story", 1)},
              { "__typename": "GoogleDfPAdModule", "__implements": ["ScreenViewMainField"], "adId": "/home/openwrap", "adModuleType": "OpenWrap", "adRefresh": 0, "adTimeout": 0, "androidPubmaticId": "home-openwrap" },
              ${story("Second home story", 2)},
              { "__typename": "GoogleDfPAdModule", "__implements": ["ScreenViewMainField"], "adId": "/home/infeed", "adModuleType": "GAM", "adRefresh": 0, "adTimeout": 0 },
              ${story("Last home story", 3)} ] }"""

        /** The home page (short), the Harbour section and the explore page (each with its three slots). */
        val DATA = """{
            "Navigation": { "*": { "__typename": "Navigation", "items": [ { "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"],
              "contentId": "n1", "text": "Harbour", "graphqlPath": "/hub/harbour", "graphqlQueryType": "page", "href": "/hub/harbour",
              "itemType": "hub", "isCurrent": false, "topStories": [], "items": [] } ] } },
            "Screen": { "/": $HOME, "/hub/harbour": ${page("harbour")}, "/search": ${page("explore")} }
          }"""
    }
}
