/*
 * Runs the app against a local content server loaded with a JSON data set built from string
 * templates, then walks the home feed's list to check that each module's texts show and that story
 * rows open their stories. withServer parses DATA, starts the server around the given block and
 * stops it afterwards. checkModules waits for the feed, gathers every text the list shows while
 * scrolling it one position at a time, asserts the expected texts, then taps story rows and goes
 * back after each. scrollTo, shownTexts and shownList share one approach: find the topmost visible
 * page list, scroll it position by position and idle the main looper so rows bind. The story,
 * list, promo, page and storyPage helpers build JSON fragments that DATA joins, and PATHS and
 * STORIES are paired by index, so their orders must match.
 */
package com.torvalix.app.ui.topstories

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The home feed, from the app's start, on a page of each module kind: a breaking-news list, a lead
 * promo, a carousel, a list that names only its list type, the trending list, a video playlist, a gallery and a today-in-history promo
 * each show as their rows under their header (the playlist under its title), and a tapped story of
 * each opens that story; the page's sponsor shows its line (its link to another site opens the web
 * screen), two sponsored promos their header and sponsor line, a rich-text module its text, a poll
 * in a container's column its release line and ranking rows, and a dated promo in the container's
 * other column (on a page that names no display date) its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FeedModulesTest : AppStartTest() {

    /**
     * Taps every story of STORIES, then the page sponsor's line, all while one server stays up.
     */
    @Test
    fun homeFeedShowsEachModuleAndItsStoriesOpen() {
        // The activity is launched inside the block, so every request it makes reaches the server
        // before the finally step stops it.
        withServer {
            val activity = StartApp.launchMain()
            // With tapAll true every pair in STORIES is tapped and returned from, so the feed is
            // back on top for the sponsor tap that follows.
            checkModules(activity, tapAll = true)
            // The page sponsor's link to another site opens the web screen.
            generateSequence(scrollTo(activity, "Partner content: Harbour Tours") as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // waitFor polls its lambda until it yields a non-null value; assertNotNull fails when
            // none comes.
            assertNotNull("the sponsor's link opened no web page", ComposeWindows.waitFor {
                // Every window's views are searched, not only this activity's, and a match needs
                // both the web view id and a last loaded URL equal to the sponsor's.
                ComposeWindows.allViews(activity.window.decorView).filter { it.id == R.id.webViewContent }
                    .mapNotNull { shadowOf(it as WebView).lastLoadedUrl }.firstOrNull { it == "https://orchard-coop.example" } })
        }
    }

    /**
     * DATA, STORIES, PATHS and the JSON builders are evaluated when the companion is first used,
     * and DATA reads STORIES and PATHS, so those two must be declared before it.
     */
    companion object {
        /**
         * The server is stopped in finally, so a failed assertion inside run still shuts it down
         * before the next test starts one.
         */
        fun withServer(run: () -> Unit) {
            // LONG_OR_DOUBLE turns whole JSON numbers into Long rather than Gson's default Double,
            // so "day": 15 reaches the server as 15L, not 15.0.
            val data: Map<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(DATA, object : TypeToken<Map<String, Any>>() {}.type)
            // The server serves the parsed map as it stands: top-level type names, then keys such
            // as "/" or a story path.
            val server = LocalContentServer(data)
            server.start()
            try {
                run()
            } finally {
                server.stop()
            }
        }

        /** Each module's header and rows are in the shown list; its stories (all of them, or the breaking list's) open. */
        fun checkModules(activity: Activity, tapAll: Boolean) {
            // "Storm hits the coast" is the breaking list's first story, so its appearance means
            // the page has loaded; the failure message lists every text then shown.
            assertNotNull("the page shows no modules; shown: " + StartApp.texts(activity.window.decorView),
                StartApp.waitFor(activity.window.decorView, "Storm hits the coast"))
            // Built once before the loop, so each expected text is looked up in a single pass over
            // the whole list.
            val shown = shownTexts(activity)
            for (text in listOf("Coast alerts", "Storm hits the coast", "Ferries stop for the night", "Lead story", "Harbour bridge reopens",
                    "Around the harbour", "Rovers win the opener", "Trending now", "Library opens on Sundays", "The bridge from the water",
                    "The harbour in pictures", "More from the harbour", "Harbour walk reopens", "Today in history", "The first ferry crosses the bay", "Watch", "Partner content: Harbour Tours",
                    "The harbour office opens at nine.", "Dec. 14, 2026", "Hawks", "From our partners", "Sponsored by Orchard Co-op", "Paid post", "Sponsored by Bay Sailing", "Harbour fair opens in June")) {
                // The check is a substring test over the joined texts, so a text passes when it
                // appears anywhere inside any shown string.
                assertTrue("the feed shows no \"$text\"; shown: $shown", text in shown)
            }
            // False keeps only the first two pairs, the breaking list's two stories.
            val taps = if (tapAll) STORIES else STORIES.take(2)
            for ((title, body) in taps) {
                // The chain runs from the found text view up through its parents to the window
                // root, and is empty when scrollTo finds nothing.
                val chain = generateSequence(scrollTo(activity, title) as View?) { it.parent as? View }.toList()
                // The row is the nearest ancestor, or the text view itself, that has a click
                // listener.
                val row = chain.firstOrNull { it.hasOnClickListeners() }
                // The message lists each view's class and whether it is attached, to show where
                // the chain stops.
                assertNotNull("the row of \"$title\" takes no tap: " + chain.map { it.javaClass.simpleName + "/" + it.isAttachedToWindow }, row)
                // assertNotNull has already failed the test when row is null, so !! only runs on a
                // found row.
                row!!.performClick()
                // The story's body text, not its title, proves the story screen opened.
                assertNotNull("a tap on \"$title\" does not open its story", StartApp.waitFor(activity.window.decorView, body))
                (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
                // Idling lets the back press finish, so the feed list is the shown one again
                // before the next scrollTo.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /** Scrolls the shown page's list until one of its shown text views holds [text]; null when no position shows it. */
        private fun scrollTo(activity: Activity, text: String): TextView? {
            // Only the decor view of this activity is searched.
            val root = activity.window.decorView
            // No shown page list gives null at once, which checkModules then reports as a row that
            // takes no tap.
            val list = shownList(root) ?: return null
            // A list without an adapter counts as zero items, so the loop does not run and null is
            // returned.
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                // The list stays scrolled where the text was found, so the caller's tap lands on a
                // bound, attached row.
                list.scrollToPosition(position)
                // 50 ms of looper time lets the scroll lay out and bind the rows at that position
                // before they are searched.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The first position whose bound rows hold the text wins, so a title shown by two
                // modules (the bridge story sits in the lead promo and in the carousel) resolves
                // to the earlier one.
                StartApp.find(list, text)?.let { return it }
            }
            return null
        }

        /** The texts the shown page's list shows as it scrolls from its first position to its last. */
        private fun shownTexts(activity: Activity): String {
            // No shown page list yields an empty string, so every expected text then fails.
            val list = shownList(activity.window.decorView) ?: return ""
            val shown = StringBuilder()
            // Rows visible at several scroll positions are appended once per position; only
            // membership matters to the caller.
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                // The texts of all rows bound at this position are appended, off-screen ones
                // included if the list keeps them bound.
                shown.append(StartApp.texts(list))
            }
            return shown.toString()
        }

        /** The page list on top: the last shown one of the screen. */
        private fun shownList(view: View): RecyclerView? {
            // Children are visited from last to first, depth first, so the last-added, topmost
            // match wins, and a list's own children are searched before the list itself.
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) shownList(view.getChildAt(i))?.let { return it }
            // A list counts only when it is shown and carries the page list id, so hidden lists of
            // earlier screens are passed over.
            return if (view is RecyclerView && view.isShown && view.id == R.id.recycler) view else null
        }

        /** A story of each story module, with its story's body. */
        val STORIES = listOf(
            "Storm hits the coast" to "Wind closes the coast road.",
            "Ferries stop for the night" to "The last ferry leaves at eight.",
            "Harbour bridge reopens" to "Traffic crosses the bridge again.",
            "Rovers win the opener" to "A late goal wins it.",
            "Library opens on Sundays" to "The library opens on Sundays from January.",
            "The first ferry crosses the bay" to "In 1902 the first ferry crossed the bay.",
        )

        /**
         * The path serves as id, url and graphqlPath, which ties the row to the StoryPage entry
         * that DATA keys by that same path.
         */
        fun story(title: String, path: String) = """{ "__typename": "PagePromo", "__implements": ["PageListViewItemsField"], "id": "$path",
            "type": "Story", "title": "$title", "url": "$path", "graphqlPath": "$path", "graphqlQueryType": "Screen", "publishedTime": 1797141600000 }"""

        /**
         * The style goes under styleKey, mobileListModuleStyle by default; "More from the harbour"
         * passes listType instead. The stories are joined by commas into items, and none gives an
         * empty array. All values are inserted unescaped, so none may hold a quote or backslash.
         */
        fun list(title: String, style: String, vararg stories: String, styleKey: String = "mobileListModuleStyle") = """{ "__typename": "PageListModule",
            "__implements": ["ScreenViewMainField"], "title": "$title", "$styleKey": "$style", "hideAuthors": false, "hideImages": false, "showListNumbers": false,
            "hideDate": false, "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": true,
            "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false, "items": [ ${stories.joinToString(",")} ] }"""

        /**
         * An empty sponsor gives an empty sponsored array; otherwise one SponsoredAd whose id is
         * "s" plus the path, so "/article/sail" gives "s/article/sail". Every promo carries day 15
         * and month December.
         */
        fun promo(style: String, moduleTitle: String, title: String, path: String, sponsor: String = "") = """{ "__typename": "PagePromoModule",
            "__implements": ["ScreenViewMainField"], "id": "$path", "type": "Story", "appPromoModuleStyle": "$style", "moduleTitle": "$moduleTitle",
            "title": "$title", "url": "$path", "graphqlPath": "$path", "graphqlQueryType": "Screen", "day": 15, "month": "December",
            "sponsored": [ ${if (sponsor.isEmpty()) "" else """{ "__typename": "SponsoredAd", "id": "s$path", "description": "$sponsor", "serveAsAd": false }"""} ] }"""

        /** The page of every module kind, as the home page and as the Harbour section. */
        fun page(name: String) = """{ "__typename": "Screen", "requiresLogin": false, "production": true, "headerStickyTimeMs": 0,
            "pageTypeName": "Section", "displayName": "$name",
            "sponsored": { "__typename": "SponsoredAd", "id": "sp", "description": "Partner content: Harbour Tours", "url": "https://orchard-coop.example",
              "toolTip": "Paid for by Harbour Tours.", "serveAsAd": false },
            "trending": ${list("Trending now", "PageListTrending", story("Library opens on Sundays", "/article/library"))},
            "main": [
              ${list("Coast alerts", "BreakingNewsList", story("Storm hits the coast", "/article/storm"), story("Ferries stop for the night", "/article/ferries"))},
              ${promo("PagePromoModuleA", "Lead story", "Harbour bridge reopens", "/article/bridge")},
              ${list("Around the harbour", "PageListCarouselA", story("Rovers win the opener", "/article/rovers"), story("Harbour bridge reopens", "/article/bridge"))},
              ${list("More from the harbour", "SimplePageItemStream", story("Harbour walk reopens", "/article/walk"), styleKey = "listType")},
              { "__typename": "VideoPlaylistModule", "__implements": ["ScreenViewMainField"], "id": "vp", "title": "Watch",
                "shouldHideFirstItemDescription": false, "appAutostart": false, "appMuteOnStart": true,
                "playlist": [ { "__typename": "VideoPlaylistItem", "title": "The bridge from the water", "url": "/video/bridge", "duration": "0:54",
                  "player": { "__typename": "JwVideoPlayer", "id": "v", "mediaId": "v", "videoTitle": "The bridge from the water",
                    "videoSourceUrl": "http://127.0.0.1:9/streams/bridge.m3u8" } } ] },
              { "__typename": "Carousel", "__implements": ["ScreenViewMainField"], "id": "g", "title": "The harbour in pictures", "slides": [],
                "slidesV2": [ { "__typename": "GallerySlide", "title": "Morning", "caption": ["First light."], "credit": ["Archive"],
                  "media": [ { "__typename": "Image", "id": "i", "imageUrl": { "entries": [ { "key": "src", "value": "http://127.0.0.1:9/m.jpg" } ] } } ] } ] },
              ${promo("PagePromoModuleFromListETIH", "Today in history", "The first ferry crosses the bay", "/article/first-ferry")},
              ${promo("", "From our partners", "Orchard tours open", "/article/orchard", "Sponsored by Orchard Co-op")},
              ${promo("", "Paid post", "Sail the bay", "/article/sail", "Sponsored by Bay Sailing")},
              { "__typename": "RichTextModule", "__implements": ["ScreenViewMainField"], "id": "rt", "title": "Opening hours", "items": [
                { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"], "html": "<p>The harbour office opens at nine.</p>" } ] },
              { "__typename": "ColumnContainer", "__implements": ["ScreenViewMainField"], "id": "cc", "eyebrowTreatmentEnabled": false, "columns": [
                { "__typename": "PollModule", "__implements": ["ColumnContainerField"], "id": "poll", "pollTitle": "Harbour league poll",
                  "mostRecentWeek": "5", "organizationName": "Harbour press", "pollReleaseDate": "Dec. 14, 2026", "weeklyDropDown": [], "pollsterDropDown": [],
                  "rows": [ { "__typename": "PollModuleRow", "id": "r1", "rank": "1", "teamShortName": "Hawks", "teamRecord": "10-2",
                    "conferenceAlias": "HL", "pointsTotalFormatted": "1,200", "trendNumber": "" } ] },
                { "__typename": "PagePromoModule", "__implements": ["ColumnContainerField"], "id": "/article/fair", "type": "Story",
                  "appPromoModuleStyle": "", "title": "Harbour fair opens in June", "url": "/article/fair", "graphqlPath": "/article/fair",
                  "graphqlQueryType": "Screen", "publishedTime": 1797141600000 } ] } ] }"""

        /**
         * Returns a "path": {...} pair rather than an object, so callers must wrap the joined
         * pairs in braces; the four quotes are the raw string's opening plus the key's opening
         * quote.
         */
        fun storyPage(path: String, headline: String, body: String) = """"$path": { "__typename": "StoryPage", "id": "$path", "pageType": "Story",
            "requiresLogin": false, "production": true, "parselyEnabled": false, "typeId": "story", "webViewLink": "$path", "headline": "$headline",
            "primarySection": "Local", "publishedTime": 1797141600000, "environmentName": "production", "targetingTags": [], "authors": [], "below": [],
            "storyBodyV3": [ { "__typename": "HtmlString", "__implements": ["StoryPageViewStoryBodyField"], "html": "<p>$body</p>" } ] }"""

        /**
         * The order matches STORIES, so zipping pairs "/article/storm" with "Storm hits the coast"
         * and its body, and so on; each path also gets a bare Screen entry in DATA.
         */
        val PATHS = listOf("/article/storm", "/article/ferries", "/article/bridge", "/article/rovers", "/article/library", "/article/first-ferry")

        /** The content server's data set for this test: the home page, the Harbour section of the same modules, the stories. */
        val DATA = """{
            "Navigation": { "*": { "__typename": "Navigation", "items": [ { "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"],
              "contentId": "n1", "text": "Harbour", "graphqlPath": "/hub/harbour", "graphqlQueryType": "page", "href": "/hub/harbour",
              "itemType": "hub", "isCurrent": false, "topStories": [], "items": [] } ] } },
            "Screen": { "/": ${page("Top Stories")}, "/hub/harbour": ${page("Harbour")},
              ${PATHS.joinToString(",") { "\"$it\": { \"__typename\": \"Screen\", \"requiresLogin\": false, \"production\": true, \"headerStickyTimeMs\": 0 }" }} },
            "StoryPage": { ${PATHS.zip(STORIES.map { it.first }).zip(STORIES.map { it.second }).joinToString(",") { (p, body) -> storyPage(p.first, p.second, body) }} }
          }"""
    }
}
