/*
 * Builds the explore screen's SearchResults from one search page in a single pass, with no state
 * kept between calls. Missing text becomes an empty string and a missing time 0. Images come from
 * ApImageMapper and descriptions from the page promo description helpers.
 */
package net.sydalor.android.mapping

import net.sydalor.android.explore.ArticleItem
import net.sydalor.android.explore.ModuleEvent
import net.sydalor.android.explore.SearchResults
import net.sydalor.android.graphql.Result
import net.sydalor.android.graphql.SearchResultsPage2
import net.sydalor.android.graphql.Spotlight
import net.sydalor.android.uq.ApImageMapper

/** Turns a site search answer into what the explore screen shows. */
object EntryPoints {

    /**
     * The page's results become the stories (in order), its spotlights the topic rows; absent
     * entries are skipped. The two flags carry the page's hideSpotlightDescription and
     * hideSpotlightImage.
     */
    @JvmStatic
    fun toSearchResults(page: SearchResultsPage2): SearchResults {
        // Filled in page order; a page without results leaves it empty, not null.
        val stories = ArrayList<ArticleItem>()
        // A null list, a null entry or an entry without a page promo fragment adds nothing;
        // return@forEach only moves on to the next entry.
        page.results?.forEach { result ->
            val promo = (result as Result?)?.pagePromoFragment ?: return@forEach
            // Authors are joined with a comma and a space, so the names A and B give the byline
            // "A, B", and no author list gives "". The false flag goes to extractDescription
            // unchanged.
            stories.add(
                ArticleItem(
                    id = promo.id ?: "",
                    title = promo.title ?: "",
                    section = promo.category ?: "",
                    url = promo.url ?: "",
                    description = PagePromoDescriptionKt.extractDescription(promo, false) ?: "",
                    publishedDate = promo.publishedTime ?: 0L,
                    byline = promo.authorNames?.joinToString(", ") ?: "",
                    image = promo.media?.let { ApImageMapper.extractPagePromoImage(it) },
                    type = promo.graphqlQueryType ?: "",
                )
            )
        }
        val topics = ArrayList<ModuleEvent>()
        // The same rule as for results: a null list, a null entry or a spotlight without a promo
        // module is passed over.
        page.spotlights?.forEach { spotlight ->
            val module = (spotlight as Spotlight?)?.pagePromoModuleFragment ?: return@forEach
            // Arguments are positional in ModuleEvent's order. The title falls back from title to
            // moduleTitle to "", and the byline is the one authorName, not a joined list.
            topics.add(
                ModuleEvent(
                    module.id ?: "",
                    module.title ?: module.moduleTitle ?: "",
                    module.category ?: "",
                    module.url ?: "",
                    PagePromoModuleDescriptionKt.joinDescriptionV2(module) ?: "",
                    module.publishedTime ?: 0L,
                    module.authorName ?: "",
                    module.media?.let { ApImageMapper.extractModuleImage(it) },
                    module.graphqlQueryType ?: "",
                )
            )
        }
        return SearchResults().apply {
            this.stories = stories
            this.topics = topics
            showHeader = page.hideSpotlightDescription
            showFooter = page.hideSpotlightImage
        }
    }
}
