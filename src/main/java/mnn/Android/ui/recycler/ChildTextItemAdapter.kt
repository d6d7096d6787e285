/*
 * Shows one child tag, a Redirection, as a text row. ChildTagItemAdapter creates one of these
 * items per child tag. The holder sets the tag's name and opens that tag's topic feed through
 * MainActivity when the row is tapped.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.Redirection
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Used to show a single child tag in the child tag list
 */

@HolderCreator(
    holder = ChildTextItemAdapter.ChildTextTagHolder::class,
    layout = R.layout.child_text_item
)
class ChildTextItemAdapter(
    private val childTag: Redirection
) : AnnotationRecyclerItem() {

    /**
     * Reassigned on every bind, so it holds the last bound holder.
     */
    private var childTagHolder: ChildTextTagHolder? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        childTagHolder = viewHolder as ChildTextTagHolder
        childTagHolder!!.setContent(childTag)
    }

    //region holder
    class ChildTextTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(childTag: Redirection) {
            itemView.tvChildTag.text = childTag.name
            // The listener is replaced on every bind, so a recycled row opens the tag it currently
            // shows.
            itemView.setOnClickListener { v -> openChildTopic(this, childTag, v) }
        }

        private fun openChildTopic(holder: ChildTextTagHolder, childTag: Redirection, v: View) {
            // The item view's context is cast to MainActivity, and the call passes false as an
            // extra argument, which the tag chips in the story items do not pass.
            ChildScreenOpener.openTopicFeed(holder.itemView.context as MainActivity, childTag.id, childTag.name, false)
        }
    }
}

// View look-ups of the child_text_item layout (formerly Kotlin synthetic properties).
private val android.view.View.tvChildTag: android.widget.TextView get() = findViewById(mnn.Android.R.id.tvChildTag)
