package net.sydalor.android.stories

import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import net.sydalor.android.topnews.PageDataFetcher

/**
 * The home feed's source: the modules of the home page ("/") as the content API answers them,
 * built into feed entries by the page loader.
 */
class TopStoriesSource(private val pageDataFetcher: PageDataFetcher) {

    suspend fun load(): List<KitchenSinkData> =
        pageDataFetcher.fetchPageData(HOME_PATH)?.modules.orEmpty()

    companion object {
        const val HOME_PATH = "/"
    }
}
