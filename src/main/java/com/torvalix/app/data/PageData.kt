/*
 * Mutable, @Keep-annotated record of one page's metadata: ids, type, link, category, environment,
 * production flag, targeting tags, title and GA4 page type. Every field has a default, so it can
 * be built with no arguments.
 */
package com.torvalix.app.data

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class PageData(
    var id: String = "",
    var contentId: String = "",
    var pageTypeName: String = "",
    var canonicalLink: String = "",
    var category: String = "",
    var environment: String = "",
    var isProduction: Boolean = false,
    var targetingTags: ArrayList<String> = ArrayList(),
    var title: String = "",
    var ga4PageType: String = ""
) {
    companion object {
        private const val TAG = "PageDataBook"
        private const val KEY = "current_page_data"
    }
}
