/*
 * Shows a reporter search result as one row of a recycler list. On tap it records the search page
 * as referrer and opens that reporter's topic feed. The row reuses the story-result layout and
 * fills only its title view.
 */
package mnn.Android.ui.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.data.story.Reporter
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = FullReporterItem.Holder::class, layout = R.layout.item_full_search_story)
class FullReporterItem(private val reporter: Reporter) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        // setContent runs on every bind, so a recycled holder always shows this reporter's name.
        holder.setContent(reporter)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        ReferringPageAnalytics.addToStack("Search")
        // The feed path joins a fixed prefix and the canonical name, so canonicalName "abc" opens
        // "reporters/abc". The cast requires a MainActivity context.
        ChildScreenOpener.openTopicFeed(v.context as MainActivity, "reporters/" + reporter.canonicalName, "")
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(reporter: Reporter) {
            val storyTitle = itemView.findViewById<TextView>(R.id._tv_story_title)
            // A null display name writes an empty string, which clears text left over from a
            // recycled row.
            storyTitle.text = reporter.displayName ?: ""
        }
    }
}
