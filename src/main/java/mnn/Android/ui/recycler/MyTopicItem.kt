/*
 * Shows one topic tag as a row in a topics list and handles taps on it according to the list's
 * mode. onBindViewHolder keeps the holder, registers the item as click listener, and calls
 * Holder.setContent, which fills in the label and sets up the icons for NONE, EDIT or ADD. In
 * EDIT, the left icon becomes a grabber that starts a drag through the adapter's dragListener, and
 * the delete icon removes the row through the adapter. In ADD, tapping the icon follows or
 * unfollows the topic through Holder.toggleSelection. Other row taps open a topic feed, a PR hub
 * or a story.
 */
package mnn.Android.ui.recycler

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.topics.TopicsAdapter
import mnn.Android.ui.topics.TopicsFragment
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = MyTopicItem.Holder::class, layout = R.layout.item_my_topic)
class MyTopicItem(
        val topic: TagObject,
        private val recyclerState: TopicsFragment.RecyclerState,
        private val adapter: TopicsAdapter?,
        private val isTrendingTag: Boolean = false
) : AnnotationRecyclerItem(), View.OnClickListener {
    /**
     * Set again on every bind. onClick reaches it through toggleSelection, and the click listeners
     * are registered in that same bind, so it is set before any click arrives.
     */
    lateinit var holder: Holder

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        holder = viewHolder as Holder
        // This item listens to both the whole row and the left icon, and onClick tells them apart
        // by view id. The content is set after them, as a click listener makes the row clickable
        // and EDIT makes it not clickable.
        holder.itemView.setOnClickListener(this)
        holder.itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setOnClickListener(this)
        holder.setContent(topic, recyclerState, adapter)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept so that the touch, delete and toggle callbacks, which run long after setContent
         * returns, can still reach the bound topic and adapter.
         */
        lateinit var topic: TagObject
        var adapter: TopicsAdapter? = null

        fun setContent(
                topic: TagObject,
                recyclerState: TopicsFragment.RecyclerState,
                adapter: TopicsAdapter?
        ) {
            this.topic = topic
            this.adapter = adapter
            // A type of "tag" or null shows the name, and any other type shows the headline.
            // onClick follows the same split and opens an article for those other types.
            if (topic.type != null) {
                if (topic.type == "tag") {
                    itemView.findViewById<TextView>(R.id._tv_topic_name).text = topic.name
                } else {
                    itemView.findViewById<TextView>(R.id._tv_topic_name).text = topic.headline
                }
            } else {
                itemView.findViewById<TextView>(R.id._tv_topic_name).text = topic.name
            }

            // Holders are recycled, so each branch sets the visibility of the views it uses rather
            // than trusting what an earlier bind left behind. For any other state the views are
            // left as they are.
            when (recyclerState) {
                TopicsFragment.RecyclerState.NONE -> {
                    itemView.findViewById<ImageView>(R.id._iv_delete_topic).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).visibility = View.GONE
                    itemView.findViewById<FrameLayout>(R.id._fl_topic_item_parent).isClickable = true
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setOnTouchListener(null)
                }
                TopicsFragment.RecyclerState.EDIT -> {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // delete targets the row's current position even after a drag has moved it.
                    itemView.findViewById<ImageView>(R.id._iv_delete_topic).setOnClickListener { v -> onDeleteClicked(v) }
                    itemView.findViewById<ImageView>(R.id._iv_delete_topic).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.grabber))
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setOnTouchListener { v, event -> onGrabberTouch(event) }
                    itemView.findViewById<FrameLayout>(R.id._fl_topic_item_parent).isClickable = false
                }
                TopicsFragment.RecyclerState.ADD -> {
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id._iv_delete_topic).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setOnTouchListener(null)
                    if (topic.selected) {
                        itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_remove_topic))
                    } else {
                        itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_topic))
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Only ACTION_DOWN asks the adapter's dragListener to start dragging this holder, and a
         * null adapter or listener makes it do nothing. Returning false leaves the event
         * unconsumed.
         */
        private fun onGrabberTouch(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    adapter?.dragListener?.onStartDrag(this)
                }
            }
            return false
        }

        private fun onDeleteClicked(v: View) {
            adapter?.deleteTopicFromList(adapterPosition)
        }

        /**
         * Flips the shared topic's selected flag and swaps the icon to match. Following adds the
         * topic to AccountManager and falls back to the id when the name is null. Unfollowing
         * instead asks the adapter's fragment to update the account.
         */
        fun toggleSelection() {
            if (topic.selected) {
                topic.selected = false
                itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_topic))
                Analytics.reportUnFollowTag(topic.id)
                adapter?.fragment?.updateAccountAfterAddingNewTopics()

            } else {
                topic.selected = true
                itemView.findViewById<ImageView>(R.id._iv_topic_left_icon).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_remove_topic))
                Analytics.reportFollowTag(topic.id)
                AccountManager.addTopic(topic.id, topic.name ?: topic.id)
            }
        }
    }

    /**
     * In ADD, an icon tap toggles selection, while a row tap opens a feed only for "tag" or null
     * types, so other types do nothing beyond pushing the referring page. Outside ADD, icon taps
     * are ignored because in EDIT the icon is the drag grabber.
     */
    override fun onClick(v: View) {
        if (recyclerState == TopicsFragment.RecyclerState.ADD) {
            if (v.id == R.id._iv_topic_left_icon) {
                holder.toggleSelection()
            } else {
                ReferringPageAnalytics.addToStack("Topics screen search")
                if (topic.type != null) {
                    if (topic.type == "tag") {
                        redirectToHubAddState(topic, v)
                    }
                } else {
                    redirectToHubAddState(topic, v)
                }
            }
        } else if (v.id != R.id._iv_topic_left_icon) {
            ReferringPageAnalytics.addToStack("Topics screen search")
            if (topic.type != null) {
                if (topic.type == "tag") {
                    redirectToHub(topic, v)
                } else {
                    redirectToArticle(topic, v)
                }
            } else {
                redirectToHub(topic, v)
            }
        }
    }

    /**
     * The view's context is cast to MainActivity, and this cast throws ClassCastException if the
     * row is hosted by any other context.
     */
    fun redirectToArticle(topic: TagObject, v: View) {
        ChildScreenOpener.openStoryDetails((v.context as MainActivity), topic.id, false)
    }

    fun redirectToHub(topic: TagObject, v: View) {
        // The comparison with true treats a null isPr as false, so only an explicit true opens the
        // PR hub.
        if (topic.isPr != true) {
            ChildScreenOpener.openTopicFeed((v.context as MainActivity), topic.id, topic.name)
        } else {
            ChildScreenOpener.openPRHub((v.context as MainActivity), topic.id)
        }
        // The event is reported after navigation starts, under the trending name when the item was
        // built as a trending tag.
        if (isTrendingTag) {
            Analytics.reportTrendingTopicSelected(topic.name)
        } else {
            Analytics.reportTopicSelected(topic.name)
        }
    }

    fun redirectToHubAddState(topic: TagObject, v: View) {
        if (topic.isPr != true) {
            // A selected topic counts as already followed. Otherwise it counts only when the
            // account exists and its localeCountryTagObjs contains the topic. A null account or
            // list yields false through the comparison with true.
            val isAlreadySelected: Boolean = if (!topic.selected) {
                AccountManager.account?.localeCountryTagObjs?.contains(topic) == true
            } else {
                true
            }
            ChildScreenOpener.openTopicFeed((v.context as MainActivity), topic.id, topic.name, isAlreadySelected)
        } else {
            ChildScreenOpener.openPRHub((v.context as MainActivity), topic.id)
        }

        if (isTrendingTag) {
            Analytics.reportTrendingTopicSelected(topic.name)
        } else {
            Analytics.reportTopicSelected(topic.name)
        }
    }

    /**
     * Changes only the flag and does not redraw the icon. The next setContent in ADD mode picks it
     * up.
     */
    fun setSelected(selected: Boolean) {
        this.topic.selected = selected
    }

}
