package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = ThirdPartyChildItem.Holder::class, layout = R.layout.item_third_party_child)
class ThirdPartyChildItem(private val fragment: Fragment,
                          private val feedUrl: String,
                          private val card: StoryCard,
                          private val content: StoryContent) :
        AnnotationRecyclerItem(), View.OnClickListener {

    override fun onClick(v: View) {
        // This cast throws if the fragment is detached or is hosted by another activity.
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        // PR cards label each story with its PR tag and other cards use the local tag.
        val tag = if (card.isPr) content.prTag else content.localTag
        holder.setContent(fragment, content, tag)
        // The divider is hidden under the last story of the card. With three contents, positions 0
        // and 1 show it and position 2 does not. With null contents it is left as it was.
        card.contents?.also {
            holder.setDividerVisibility(position < it.size - 1)
        }
        holder.itemView.setOnClickListener(this)
    }


    class Holder(itemView: View) : WireStoryItemHolder(itemView) {


        fun setDividerVisibility(visible: Boolean) {
            UiUtils.setViewVisibility(itemView._divider, visible)
        }
    }
}

// View look-ups of the item_third_party_child layout (formerly Kotlin synthetic properties).
private val android.view.View._divider: android.view.View get() = findViewById(mnn.Android.R.id._divider)
