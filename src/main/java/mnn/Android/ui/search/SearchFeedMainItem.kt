/*
 * Renders one collapsible section of search results, showing topics, stories or reporters
 * depending on which constructor list is non-null, checked in that order. SearchFeedMainItem keeps
 * the section's shortList and expanded state, which outlive any one view holder. On each bind it
 * hands its list to the Holder and then replays that state onto the views. The Holder fills a
 * nested RecyclerView with at most three topics or five stories or reporters until the show-more
 * text is tapped. showAll and shortenList rebuild that nested list from the items stored by
 * setContent, so setContent must run before either of them. Every tap on the show-more text or the
 * arrow goes to flagListener before the item toggles its own state.
 */
package mnn.Android.ui.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.Reporter
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * The annotation pairs this item with the nested Holder class and the item_search_feed_main
 * layout.
 */
@HolderCreator(holder = SearchFeedMainItem.Holder::class, layout = R.layout.item_search_feed_main)
class SearchFeedMainItem(private val tagObjects : List<TagObject>? = null, private val storyItems : List<StoryCard>? = null,
                         private val reporterItems : List<Reporter>? = null, var shortList : Boolean, var expanded : Boolean, private val flagListener : View.OnClickListener, private val searchTerm : String? = null):AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * These tags are put on the show-more text and the arrow at bind time. flagListener receives
     * the tapped view, so it can read the section and the control from v.tag.
     */
    private val topicShortListTag = "TOPIC_SHORT_LIST"
    private val storyShortListTag = "STORY_SHORT_LIST"
    private val reporterShortListTag = "REPORTER_SHORT_LIST"
    private val topicExpandTag = "TOPIC_EXPAND"
    private val storyExpandTag = "STORY_EXPAND"
    private val reporterExpandTag = "REPORTER_EXPAND"

    /**
     * Assigned on every bind and read by onClick, so a click needs a bind to have happened first.
     */
    lateinit var holder : Holder

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
       holder = viewHolder as Holder

        val ivExpandCollapse = holder.itemView.findViewById<ImageView>(R.id._iv_section_arrow)

        val tvShowMore = holder.itemView.findViewById<TextView>(R.id._tv_show_more)
        // Both controls send clicks to this item rather than to the holder, so the toggled flags
        // live on the item and survive view recycling.
        tvShowMore.setOnClickListener(this)
        ivExpandCollapse.setOnClickListener(this)

        if (tagObjects != null){
            //checks if there are more than 3 topics to display
            //if that is the case it creates a list with only 3 elements and displays a show more text
            //otherwise all the topics are being added to the recyclerView
            holder.setContent(tagObjects = tagObjects)

            tvShowMore.tag = topicShortListTag
            ivExpandCollapse.tag = topicExpandTag
        }else if (storyItems != null){
            //checks if there are more than 5 stories to display
            //if that is the case it creates a list with only 5 elements and displays a show more text
            //otherwise all the stories are being added to the recyclerView
            holder.setContent(stories = storyItems, term = searchTerm)

            tvShowMore.tag = storyShortListTag
            ivExpandCollapse.tag = storyExpandTag
        }else {
            // Reached when both tagObjects and storyItems are null; reporterItems is passed on as
            // it is.
            holder.setContent(reporters = reporterItems)


            tvShowMore.tag = reporterShortListTag
            ivExpandCollapse.tag = reporterExpandTag
        }

        // setContent has already built the short list when the list is long. A section left in the
        // full state is therefore cleared and rebuilt with every item, and this step must come
        // after setContent because showAll reads the lists that setContent stores.
        if (!shortList){
            holder.showAll()
        }

        // The expanded state is reapplied on every bind, so a recycled view does not keep another
        // section's look. Closed hides the list container and shows the down arrow; open shows the
        // container and the up arrow.
        if (!expanded){
            UiUtils.animateViewVisibility(holder.itemView.findViewById<LinearLayout>(R.id._search_list_container), View.GONE)
            holder.itemView.findViewById<ImageView>(R.id._iv_section_arrow).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_down))
        }else{
            UiUtils.animateViewVisibility(holder.itemView.findViewById<LinearLayout>(R.id._search_list_container), View.VISIBLE)
            holder.itemView.findViewById<ImageView>(R.id._iv_section_arrow).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_up))
        }


    }

    override fun onClick(v: View) {
        // Every tap on either control is forwarded here, whichever branch below runs, and before
        // either flag changes.
        flagListener.onClick(v)

        when(v.id){
            R.id._tv_show_more -> {
                // Example with seven stories: in the short state five rows show, and a tap calls
                // showAll for all seven and clears the flag. The next tap calls shortenList, which
                // goes back to five rows.
                if (shortList){
                    holder.showAll()
                    shortList = false
                }else{
                    holder.shortenList()
                    shortList = true
                }
            }
            // Gives the same visuals as the bind path, then flips expanded, so a later rebind
            // shows what the user left.
            R.id._iv_section_arrow -> {
                if (expanded){
                    UiUtils.animateViewVisibility(holder.itemView.findViewById<LinearLayout>(R.id._search_list_container), View.GONE)
                    holder.itemView.findViewById<ImageView>(R.id._iv_section_arrow).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_down))
                    expanded = false
                }else{
                    UiUtils.animateViewVisibility(holder.itemView.findViewById<LinearLayout>(R.id._search_list_container), View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id._iv_section_arrow).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_arrow_up))
                    expanded = true
                }
            }
        }

    }

    /**
     * Owns the nested list of one section. setContent stores which list is shown and builds its
     * first state, and showAll and shortenList later rebuild the adapter from the stored list.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A fresh adapter is set up on each setContent call; every other method assumes setContent
         * has run.
         */
        lateinit var adapter: RecyclerViewAdapter

        /**
         * showAll and shortenList test topics, then stories, then reporters. setContent therefore
         * nulls the kinds that would take precedence over the one it stores.
         */
        private var tagObjects: List<TagObject>? = null
        private var storyItems: List<StoryCard>? = null
        private var reporterItems: List<Reporter>? = null
        private var searchTerm: String? = null

        private val shortTopicCount = 3
        /**
         * Also used as the limit for reporters.
         */
        private val shortStoryCount = 5

        /**
         * Starts true and is true again after appendLimitedItems, while appendAllItems clears it.
         * It decides whether appendLimitedItems reports its rows as changed or reports the extra
         * rows as removed.
         */
        private var firstLoad = true

        fun setContent(tagObjects: List<TagObject>? = null, stories: List<StoryCard>? = null, reporters: List<Reporter>? = null, term: String? = null){
            //setup RecyclerView adapter

            adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id._recycler_view))

            if (tagObjects != null){
                this.tagObjects = tagObjects
                storyItems = null

                itemView.findViewById<TextView>(R.id._tv_section_title).text = itemView.context.getString(R.string.topics)

                // Example: four topics exceed the limit of three, so the short list is built. With
                // three or fewer topics the show-more text is hidden and all of them are shown.
                if (tagObjects.size > shortTopicCount){
                    appendLimitedItems(tagObjects = tagObjects)
                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                    appendAllItems(tagObjects = tagObjects)
                }

            }else if (stories != null){
                storyItems = stories
                this.tagObjects = null
                // Kept for the story rows, which receive the term whenever either append method
                // builds them.
                searchTerm = term

                itemView.findViewById<TextView>(R.id._tv_section_title).text = itemView.context.getString(R.string.stories)


                if (stories.size > shortStoryCount){
                    appendLimitedItems(stories = stories)
                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                    appendAllItems(stories = stories)
                }

            }else if (reporters != null){
                storyItems = null
                this.tagObjects = null
                reporterItems = reporters
                itemView.findViewById<TextView>(R.id._tv_section_title).text = itemView.context.getString(R.string.reporters)


                // Reporters are cut by shortStoryCount, so they switch to the short list above
                // five, like stories.
                if (reporters.size > shortStoryCount){
                    appendLimitedItems(reporters = reporters)
                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                    appendAllItems(reporters = reporters)
                }

            }


        }

        /**
         * Adds at most the limit's number of rows for the one list given and sets the show-more
         * text to its "more" wording when the list is longer than the limit.
         */
        private fun appendLimitedItems(tagObjects : List<TagObject>? = null, stories: List<StoryCard>? = null, reporters: List<Reporter>? = null){
            if (tagObjects != null){
                if (tagObjects.size > shortTopicCount){
                    //more than 3 items
                    //display show more text
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.more_topics)

                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }
                //add only the first 3 items to the recyclerView
                for (i in tagObjects.indices){
                    // The loop stops at the index equal to the limit, and a shorter list ends it
                    // on its own. Example: seven stories add indices 0 to 4 and break at 5.
                    if (i != shortTopicCount){
                        adapter.add(FullSearchTopicItem(topic = tagObjects[i]))
                    }else{
                        break
                    }
                }
                //notify change
                if (firstLoad){
                    // On a first build only the rows just added are reported as changed, min(3,
                    // size) of them, so for two topics that is 2.
                    adapter.notifyItemRangeChanged(0, kotlin.math.min(shortTopicCount, tagObjects.size))
                }else{
                    // When coming from the full list, the rows past the limit are reported
                    // removed. For five topics that is 2 rows starting at position 3.
                    adapter.notifyItemRangeRemoved(shortTopicCount, tagObjects.size - shortTopicCount)
                }

            }else if (stories != null){
                if (stories.size > shortStoryCount){
                    //more than 5 items
                    //display show more text
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.more_stories)

                }else{

                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }
                //add only the first 5 items to the recyclerView
                for (i in stories.indices){
                    if (i != shortStoryCount){
                        adapter.add(FullSearchStoryItem(storyCard = stories[i], searchTerm = searchTerm))
                    }else{
                        break
                    }
                }
                //notify adapter only about the changes
                //first original item count...
                if (firstLoad){
                    // For stories the first build reports min(5, size) rows changed; for eight
                    // stories that is positions 0 to 4.
                    adapter.notifyItemRangeChanged(0, kotlin.math.min(shortStoryCount, stories.size))
                }else{
                    //...than the rest of the items
                    adapter.notifyItemRangeRemoved(shortStoryCount, stories.size - shortStoryCount)
                }

            }else if (reporters != null){
                if (reporters.size > shortStoryCount){
                    //more than 5 items
                    //display show more text
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.more_Reporters)

                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }

                //add only the first 5 items to the recyclerView
                for (i in reporters.indices){
                    if (i != shortStoryCount){
                        adapter.add(FullReporterItem(reporter = reporters[i]))
                    }else{
                        break
                    }
                }

                //notify adapter only about the changes
                //first the original item count...
                if (firstLoad){
                    adapter.notifyItemRangeChanged(0, kotlin.math.min(shortStoryCount, reporters.size))
                }else{
                    //..than the rest of the items
                    adapter.notifyItemRangeRemoved(shortStoryCount, reporters.size - shortStoryCount)
                }

            }

            // Marks the adapter as holding the short list for the next call.
            firstLoad = true

        }

        /**
         * Adds every item of the one list given, with the same topic, story and reporter
         * precedence as appendLimitedItems.
         */
        private fun appendAllItems(tagObjects : List<TagObject>? = null, stories: List<StoryCard>? = null, reporters: List<Reporter>? = null){
            // Cleared first, so a later shortenList goes through the removed-rows branch of
            // appendLimitedItems.
            firstLoad = false

            if (tagObjects != null){
                for (item in tagObjects){
                    adapter.add(FullSearchTopicItem(topic = item))
                    // This runs after each add, so n topics produce n notifications, each covering
                    // positions 0 to n-1.
                    adapter.notifyItemRangeChanged(0, tagObjects.size)
                }

            }else if (stories != null){

                for (story in stories){
                    adapter.add(FullSearchStoryItem(storyCard = story, searchTerm = searchTerm))
                    adapter.notifyItemRangeChanged(0,stories.size)
                }
            }else if (reporters != null){

                for (reporter in reporters){
                    adapter.add(FullReporterItem(reporter = reporter))
                    adapter.notifyItemRangeChanged(0,reporters.size)
                }
            }

        }

        /**
         * Used by onClick while the full list is showing. The adapter is emptied and refilled with
         * the first three or five items, and the "more" wording comes back.
         */
        fun shortenList(){
            adapter.clear()
            //append first 5 or 3 items as on the first creation of the item
            if (tagObjects != null){
                appendLimitedItems(tagObjects = tagObjects)
            }else if (storyItems != null){
                appendLimitedItems(stories = storyItems)
            }else if (reporterItems != null){
                appendLimitedItems(reporters = reporterItems)
            }
        }

        /**
         * Empties the adapter and refills it with every stored item. The show-more text switches
         * to its "less" wording only when the list is longer than its limit, and is hidden
         * otherwise.
         */
        fun showAll(){
            adapter.clear()
            if (tagObjects != null){
                //only if there are more than 3 topics, change the TextView text and change its visibility
                if (tagObjects!!.size > shortTopicCount){
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.less_topics)
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE

                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }

                appendAllItems(tagObjects = tagObjects)
            }else if (storyItems != null){
                if (storyItems!!.size > shortStoryCount){
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.less_stories)
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }

                appendAllItems(stories = storyItems)

            }else if (reporterItems != null){
                // Reporters are again compared with shortStoryCount, so "less" wording appears
                // only above five reporters.
                if (reporterItems!!.size > shortStoryCount){
                    itemView.findViewById<TextView>(R.id._tv_show_more).text = itemView.context.getString(R.string.less_reporters)
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<TextView>(R.id._tv_show_more).visibility = View.GONE
                }

                appendAllItems(reporters = reporterItems)

            }

        }

    }
}
