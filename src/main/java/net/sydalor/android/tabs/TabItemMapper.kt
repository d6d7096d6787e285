package net.sydalor.android.tabs

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import com.torvalix.app.fragment.LiveBlogPostsFragment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.byline.BylineFormatter

/**
 * Maps the tabs a live blog post belongs to. A post's tabs carry no body of their own; tabs
 * without a display name are dropped.
 */
object TabItemMapper {

    fun toTabItems(and: String, by: String, tabs: List<LiveBlogPostsFragment.Tab?>?): ImmutableList<TabItemData>? =
        tabs?.mapNotNull { tab ->
            val fragment = tab?.liveBlogTabFragment ?: return@mapNotNull null
            val name = fragment.displayName ?: return@mapNotNull null
            TabItemData(
                id = fragment.id.orEmpty(),
                name = name,
                headline = fragment.headline,
                authorByline = BylineFormatter.formatTabAuthors(and, by, fragment.authors),
            )
        }?.toImmutableList()
}
