package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

@HolderCreator(holder = ThirdPartyItem.Holder::class, layout = R.layout.item_third_party)
class ThirdPartyItem(private val fragment: Fragment,
                     private val feedUrl: String,
                     private val card: StoryCard
) : AnnotationRecyclerItem() {


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, feedUrl, card)
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var adapter: RecyclerViewAdapter

        fun setContent(fragment: Fragment, feedUrl: String, card: StoryCard) {
            bindCard(fragment, card)

            // The inner adapter is created once per holder and reused when the holder is rebound
            // to another card. It is cleared first so rows from the previous card never remain.
            if (!(::adapter.isInitialized)) {
                adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView._recycler_view, 0)
            }

            adapter.clear()

            card.contents?.forEach {
                adapter.add(ThirdPartyChildItem(fragment, feedUrl, card, it))
            }

            applyFeedPadding()
            adapter.notifyDataSetChanged()
        }

        private fun applyFeedPadding() {
            val res = itemView.context.resources
            if (UiUtils.isFeedAdditionalPaddingRequired(res)) {
                val screenWidth = DeviceUtils.getScreenWidthPixelSize(res)
                val feedWidth = res.getDimensionPixelSize(R.dimen.feed_recycler_width)
                // This centers the feed-width column on wide screens. For example, a 1200 px
                // screen with an 800 px feed gives 200 px on each side. The footer takes only the
                // left padding so its text lines up with the list.
                val padding = (screenWidth - feedWidth) / 2
                itemView._recycler_view.setPadding(padding, 0, padding, 0)
                itemView._tv_footer.setPadding(padding, 0, 0, 0)
            }
        }

        private fun bindCard(fragment: Fragment, card: StoryCard) {
            // An empty TagObject stands in when the card has no tags, so the title and footer
            // still bind.
            val tag = card.tagObjs.firstOrNull() ?: createEmptyTagObject()
            if (card.isPr) {
                // PR cards must carry a title and a signature, and the "<tag>" placeholder is
                // replaced with the tag name. A missing value throws here.
                itemView._tv_title.text = card.prTitle!!.replace("<tag>", tag.name)
                itemView._tv_footer.text = card.prSignature!!.replace("<tag>", tag.name)
                itemView._tv_footer.setOnClickListener { v -> onTagClicked(fragment, tag, card, v) }
                itemView._tv_footer.visibility = View.VISIBLE
            } else {
                itemView._tv_title.text = tag.name
                // Non-PR cards hide the footer. Its click listener stays set from any earlier PR
                // bind but cannot be reached.
                itemView._tv_footer.visibility = View.GONE
            }
        }

        private fun onTagClicked(fragment: Fragment, tag: TagObject, card: StoryCard, view: View) {
            ChildScreenOpener.openTopicFeed(fragment.activity as MainActivity, tag.id, tag.name)
            Analytics.reportTagInFeedClicked(tag.name, card.cardType.value)
        }

        private fun createEmptyTagObject() = TagObject()


    }
}

// View look-ups of the item_third_party layout (formerly Kotlin synthetic properties).
private val android.view.View._recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(mnn.Android.R.id._recycler_view)
private val android.view.View._tv_footer: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_footer)
private val android.view.View._tv_title: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_title)
