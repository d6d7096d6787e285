/*
 * Builds a content server whose data is parsed from one JSON text. That text lists three
 * navigation entries, and each entry's path is also a key under Screen, so opening an entry finds
 * a section page. A fourth page sits under "/".
 */
package mnn.Android.sections

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import net.sydalor.android.contentserver.LocalContentServer

/**
 * The content server's data set of the sections tests: the navigation's Science, Arts and Weather,
 * each a section page (its name as the page's display name and title) with one story promo.
 */
object SectionsData {
    /**
     * The path serves as graphqlPath and href, and its hashCode as contentId. The empty items list
     * gives each entry no children.
     */
    private fun section(text: String, path: String) = """{ "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"],
        "contentId": "${path.hashCode()}", "text": "$text", "graphqlPath": "$path", "graphqlQueryType": "page", "href": "$path",
        "itemType": "hub", "isCurrent": false, "topStories": [], "items": [] }"""

    /**
     * The same Section screen shape as ExploreTopicTest's page; arguments must hold no double
     * quote or backslash.
     */
    private fun page(name: String, story: String, url: String) = """{ "__typename": "Screen", "requiresLogin": false,
        "production": true, "headerStickyTimeMs": 0, "pageTypeName": "Section", "displayName": "$name", "title": "$name",
        "main": [ { "__typename": "PagePromoModule", "__implements": ["ScreenViewMainField"], "id": "${url.hashCode()}",
          "typeId": "promo", "type": "Story", "title": "$story", "url": "$url", "graphqlPath": "$url",
          "graphqlQueryType": "Screen", "publishedTime": 1797141600000, "gtmModuleName": "section-story" } ] }"""

    /**
     * The navigation order Science, Arts, Weather is the order SectionEditTest expects before its
     * drag. The "/" and "/hub/science" pages share the comet story.
     */
    private val JSON = """{
        "Navigation": { "*": { "__typename": "Navigation", "items": [ ${section("Science", "/hub/science")},
          ${section("Arts", "/hub/arts")}, ${section("Weather", "/hub/weather")} ] } },
        "Screen": {
          "/": ${page("Top Stories", "Comet passes close to the moon", "/article/comet")},
          "/hub/science": ${page("Science", "Comet passes close to the moon", "/article/comet")},
          "/hub/arts": ${page("Arts", "Gallery reopens its north wing", "/article/gallery")},
          "/hub/weather": ${page("Weather", "Frost expected by the weekend", "/article/frost")}
        } }"""

    /**
     * Each call parses the JSON anew and returns a fresh server. Integers stay Long under
     * LONG_OR_DOUBLE.
     */
    fun server() = LocalContentServer(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        .fromJson<Map<String, Any>>(JSON, object : TypeToken<Map<String, Any>>() {}.type))
}
