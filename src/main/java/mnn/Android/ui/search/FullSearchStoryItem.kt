/*
 * Shows one story card as a search result row titled with its first content's headline. On tap it
 * pushes the referring page and opens the search results pager at this card. It then reports the
 * tap to analytics with the search term, the first content and the card type. The row shares its
 * layout with the reporter result item.
 */
package mnn.Android.ui.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = FullSearchStoryItem.Holder::class, layout = R.layout.item_full_search_story)
class FullSearchStoryItem(private val storyCard: StoryCard,
                          private val searchTerm: String?) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(storyCard)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        ReferringPageAnalytics.addToStack("Full Search")
        // searchTerm may be null and is passed on unchanged to both the pager and analytics. The
        // cast requires a MainActivity context.
        ChildScreenOpener.openSearchResultsPager(v.context as MainActivity, searchTerm, storyCard.id)
        Analytics.reportSearchStoryTap(searchTerm, storyCard.contents?.firstOrNull(), storyCard.cardType.value)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(storyCard: StoryCard) {
            val storyTitle = itemView.findViewById<TextView>(R.id._tv_story_title)
            val topStory = storyCard.contents?.firstOrNull()
            // Null or empty contents leave the title null, which clears any text from a recycled
            // row.
            storyTitle.text = topStory?.headline
        }

    }

}
