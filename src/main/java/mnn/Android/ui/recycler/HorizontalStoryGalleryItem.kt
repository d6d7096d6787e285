/*
 * Shows a row with a card title above a nested horizontal list that holds one
 * HorizontalStoryGalleryChildItem for each content of the card. onBindViewHolder fills the holder
 * and makes a tap on the row open details for the card with no specific content. The holder
 * creates its inner adapter only once and rebuilds that adapter's items on every bind, so a
 * recycled row always shows only the current card's contents.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

@HolderCreator(holder = HorizontalStoryGalleryItem.Holder::class, layout = R.layout.item_horizontal_story_gallery)
class HorizontalStoryGalleryItem(
    private val mFragment: Fragment,
    private val mFeedUrl: String,
    private val mCard: StoryCard
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val castedHolder = viewHolder as Holder
        castedHolder.setContent(mFragment, mFeedUrl, mCard)
        castedHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val activity = mFragment.activity as MainActivity
        FeedItemFactory.openDetails(activity, mFeedUrl, mCard, null)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var adapter: RecyclerViewAdapter
        fun setContent(fragment: Fragment, feedUrl: String, card: StoryCard) {
            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle
            // The inner adapter and its layout manager are set up only on this holder's first
            // bind; later binds reuse them.
            if (!::adapter.isInitialized) {
                adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView.findViewById<RecyclerView>(R.id._recycler_view), LinearLayout.HORIZONTAL)
            }
            // Removes the previous card's children; if contents is null, the list stays empty.
            adapter.clear()
            card.contents?.let { contents ->
                for (content in contents) adapter.add(HorizontalStoryGalleryChildItem(fragment, feedUrl, card, content))
            }
            applyFeedPadding()
            adapter.notifyDataSetChanged()
        }

        private fun applyFeedPadding() {
            val resources = itemView.context.resources
            if (UiUtils.isFeedAdditionalPaddingRequired(resources)) {
                val feedMaumWidth = resources.getDimensionPixelSize(R.dimen.feed_recycler_width)
                val screenWidth = DeviceUtils.getScreenWidthPixelSize(resources)
                // Centers the list inside the feed width, for example a 1200 px screen with an 800
                // px feed width gives 200 px of padding on each side.
                val padding = (screenWidth - feedMaumWidth) / 2
                itemView.findViewById<RecyclerView>(R.id._recycler_view).setPadding(padding, 0, padding, 0)
            }
        }
    }
}
