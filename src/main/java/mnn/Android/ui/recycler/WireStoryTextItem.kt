/*
 * Binds a text wire story that can carry a content bundle, shown as a title above a nested
 * RecyclerView of ContentBundleWireItem rows. Holder.setContents fills or hides the bundle section
 * and then passes the story to WireStoryItemHolder.setContent. Tapping a bundle row saves the
 * bundle's feed through SettingsManager and opens the hub peek pager at that row, while tapping
 * the main container opens the story details. Items built for the top feed leave the bundle
 * section untouched.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WireStoryTextItem.Holder::class, layout = R.layout.item_wire_story_text)
class WireStoryTextItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?,
        private val isFromTopFeed: Boolean
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        // The holder is bound through setContents rather than the base setContent, so the
        // isFromTopFeed flag reaches it.
        holder.setContents(fragment, content, tag, card, isFromTopFeed)
        holder.itemView._main_container.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // If the fragment's host activity is not a MainActivity, the cast throws.
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView) {

        fun setContents(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard, isFromTopFeed: Boolean) {

            if (!isFromTopFeed) { //If this is from TopFeed then we don't need to show the contents bundle wire item
                if (content.contentBundle != null) {
                    // noOfContents must be non-null here, because the !! throws otherwise. Any
                    // count of zero or more shows the section.
                    if (content.contentBundle.noOfContents!! >= 0) {
                        itemView._main_container_content_bundle.visibility = View.VISIBLE
                        itemView._tv_content_bundle_title.text = content.contentBundle.title

                        val feed = content.contentBundle.feed


                        val adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView._contents_list)
                        
                        val itemClickListener = object : ContentBundleWireClickListener {
                            override fun onClick(position: Int) {
                                // A null or empty feed makes the tap do nothing. Otherwise the
                                // feed is saved before the pager opens, and position is the nested
                                // adapter's row index.
                                if (feed == null || feed.isEmpty()) return
                                SettingsManager.saveHubPeekFeed(feed)
                                ChildScreenOpener.openHubPeekPager(itemView.context as MainActivity, position)
                            }
                        }
                        
                        // Clearing before refilling leaves the nested list with only this story's
                        // rows, whatever the adapter held before.
                        adapter.clear()
                        if (!(feed == null || feed.isEmpty())) {
                            for (card in feed) {
                                // Cards without a first content are skipped, so a feed of three
                                // cards in which one has null or empty contents yields two rows.
                                if (!(card.contents?.firstOrNull()  == null)) {
                                    adapter.add(ContentBundleWireItem(card, itemClickListener))
                                }
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else
                        itemView._main_container_content_bundle.visibility = View.GONE
                } else {
                    itemView._main_container_content_bundle.visibility = View.GONE
                }

            }

            // This call runs in every case, including top-feed items.
            super.setContent(fragment, content, tag, card)
        }
    }
}

// View look-ups of the item_wire_story_text layout (formerly Kotlin synthetic properties).
private val android.view.View._contents_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(mnn.Android.R.id._contents_list)
private val android.view.View._main_container: android.view.View get() = findViewById(mnn.Android.R.id._main_container)
private val android.view.View._main_container_content_bundle: android.view.View get() = findViewById(mnn.Android.R.id._main_container_content_bundle)
private val android.view.View._tv_content_bundle_title: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_content_bundle_title)
