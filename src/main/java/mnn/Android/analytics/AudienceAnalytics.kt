/*
 * Reports article, home and hub page views to the Krux event aggregator. Article and hub views
 * attach their keywords in a Bundle under "Android_keywords".
 */
package mnn.Android.analytics

import android.os.Bundle
import com.krux.androidsdk.aggregator.KruxEventAggregator
import mnn.Android.api.data.story.TagObject

object AudienceAnalytics {
    fun reportArticlePageVisible(tagObjects: List<TagObject>) {
        val params = Bundle()
        var tags = ""
        // Joins tag names with commas and adds none after the last one. For example, the names "a"
        // and "b" give "a,b". An empty list gives an empty string.
        tagObjects.forEachIndexed { index, it ->
            tags += it.name
            if (index < tagObjects.lastIndex) {
                tags += ","
            }
        }
        params.putString("Android_keywords", tags)
        KruxEventAggregator.trackPageView("Article_Page", params, null)
    }

    fun reportHomePageVisible() {
        // Home page views send no parameters.
        KruxEventAggregator.trackPageView("Home_Page", null, null)
    }

    fun reportHubPageVisible(hubName: String) {
        val params = Bundle()
        params.putString("Android_keywords", hubName)
        KruxEventAggregator.trackPageView("Hub_Page", params, null)
    }
}
