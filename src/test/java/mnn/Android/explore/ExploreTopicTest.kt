/*
 * Runs the app against a local content server built from DATA and drives the Explore search field
 * through submit, which types a term and presses Enter. Two searches check that results follow the
 * term. The topic row found by the second search is then tapped, and the test waits for the story
 * on the page stored under the topic's url.
 */
package mnn.Android.explore

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.google.gson.GsonBuilder
import com.torvalix.app.activity.ComposeWindows
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Explore's topic rows, from the app's start: a search lists the topics whose name holds the term
 * (and no other), and a tapped topic opens its section page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ExploreTopicTest : AppStartTest() {
    @Test
    fun aTopicRowOpensItsSection() {
        // Gson's LONG_OR_DOUBLE policy keeps whole numbers such as publishedTime 1797141600000 and
        // headerStickyTimeMs 0 as Long, rather than the default Double (1.7971416E12, 0.0).
        val server = LocalContentServer(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            .fromJson<Map<String, Any>>(DATA, object : TypeToken<Map<String, Any>>() {}.type))
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            activity.findViewById<View>(R.id.navigation_explore).performClick()
            ComposeWindows.idle()
            val search = activity.findViewById<EditText>(R.id.textInputSearch)

            // Only the title "Rovers win the opener" holds this term; neither the rain story nor
            // the topic's name does.
            submit(search, "opener")
            assertNotNull("the story result is not listed; shown: " + StartApp.texts(root), StartApp.waitFor(root, "Rovers win the opener"))
            assertNull("a topic the term does not name is listed", StartApp.find(root, "Weather desk"))

            submit(search, "weather")
            val topic = StartApp.waitFor(root, "Weather desk")
            assertNotNull("the topic is not listed; shown: " + StartApp.texts(root), topic)
            // Climbs from the topic's text view through its parents to the first one with a click
            // listener. The sequence ends with null once a parent is not a View, as at the
            // window's root. For example, a label inside a clickable row yields that row.
            val row = generateSequence(topic as View?) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            assertNotNull("the topic row takes no tap", row)
            row!!.performClick()
            // This story is the only one on the page DATA stores under "/hub/weather", the
            // spotlight's url.
            assertNotNull("the topic's section page does not open; shown: " + StartApp.texts(root),
                StartApp.waitFor(root, "Frost expected by the weekend"))
        } finally {
            // Runs even when an assertion throws, so the server is stopped whatever the outcome.
            server.stop()
        }
    }

    /**
     * Replaces the field's text rather than appending, so each call searches only its own term.
     * Enter is sent as a down-then-up pair, as a keyboard sends it.
     */
    private fun submit(search: EditText, term: String) {
        search.requestFocus()
        search.setText(term)
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private companion object {
        /**
         * The name fills both displayName and title. The promo id is url.hashCode() as text, so
         * different urls give different ids unless their hashes collide. The arguments go in
         * unescaped, so none may hold a double quote or a backslash.
         */
        fun page(name: String, story: String, url: String) = """{ "__typename": "Screen", "requiresLogin": false,
            "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Section", "displayName": "$name", "title": "$name",
            "main": [ { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "${url.hashCode()}",
              "typeId": "promo", "type": "Story", "title": "$story", "url": "$url", "graphqlPath": "$url",
              "graphqlQueryType": "Screen", "publishedTime": 1797141600000, "gtmModuleName": "section-story" } ] }"""

        /**
         * The single spotlight, "Weather desk" in category Topics, points at "/hub/weather", the
         * second Screen entry. The value of count, 2, equals the number of results.
         */
        val DATA = """{
            "Screen": { "/": ${page("Top Stories", "Harbour bridge reopens", "/article/bridge")},
              "/hub/weather": ${page("Weather", "Frost expected by the weekend", "/article/frost")} },
            "SearchResultsPage": { "/search": { "__typename": "SearchResultsPage", "count": 2, "pageCount": 1, "pageNumber": 1,
              "title": "Search", "hideSpotlightDescription": false, "hideSpotlightImage": false,
              "spotlights": [ { "__typename": "PagePromoModule", "id": "t1", "type": "Page", "title": "Weather desk",
                "url": "/hub/weather", "graphqlPath": "/hub/weather", "graphqlQueryType": "page", "category": "Topics" } ],
              "results": [
                { "__typename": "PagePromo", "id": "a1", "type": "Story", "title": "Rain returns on Monday",
                  "description": "The weather turns after a dry week.", "url": "/article/rain", "graphqlPath": "/article/rain",
                  "graphqlQueryType": "story", "category": "Local", "authorNames": [], "publishedTime": 1797141600000 },
                { "__typename": "PagePromo", "id": "a2", "type": "Story", "title": "Rovers win the opener",
                  "description": "A late goal settles the first match.", "url": "/article/rovers", "graphqlPath": "/article/rovers",
                  "graphqlQueryType": "story", "category": "Sports", "authorNames": [], "publishedTime": 1797188400000 } ] } }
          }"""
    }
}
