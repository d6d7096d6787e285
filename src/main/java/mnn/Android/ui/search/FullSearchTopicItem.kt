/*
 * A list row for one tag in the search results. Binding puts the tag name into the row's title and
 * makes the item itself the row's click listener.
 */
package mnn.Android.ui.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = FullSearchTopicItem.Holder::class, layout = R.layout.item_full_search_topic)
class FullSearchTopicItem(topic: TagObject) : AnnotationRecyclerItem(), View.OnClickListener {

    private val tagObject: TagObject = topic

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(tagObject)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The view's context must be a MainActivity, or the cast throws. The topic feed opens with
        // the tag's id and name, and the tap is then reported with the name and whether isPrTag()
        // holds.
        ChildScreenOpener.openTopicFeed(v.context as MainActivity, tagObject.id, tagObject.name)
        Analytics.reportNavigationTagTap(tagObject.name, tagObject.isPrTag())
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(topic: TagObject) {
            itemView.findViewById<TextView>(R.id._tv_topic_title).text = topic.name
        }
    }
}
