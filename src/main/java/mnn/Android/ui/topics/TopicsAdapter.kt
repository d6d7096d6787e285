/*
 * Keeps a list of topic tags alongside the recycler's row items for the topics screen. setTopics
 * fills the list, leaving out the account's nearby tags and optionally marking tags the account
 * already has as selected. populateList then turns each topic into a row. Deletes, moves and
 * removes keep the list and the rows aligned by index, and the two change checks compare the list
 * with the account's tags.
 */
package mnn.Android.ui.topics

import java.util.Collections

import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.recycler.ItemDragListener
import mnn.Android.ui.recycler.MyTopicItem

import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class TopicsAdapter(
    val fragment: TopicsFragment,
    val dragListener: ItemDragListener
) : RecyclerViewAdapter() {

    val topics = ArrayList<TagObject>()

    fun setTopics(topics: ArrayList<TagObject>, setSelection: Boolean = false) {
        this.topics.clear()
        // When the account has nearby tags they are filtered out by equality, e.g. incoming A, B,
        // C with nearby B leaves A, C; with no account or no nearby list every topic is kept.
        AccountManager.account?.nearbyTagObjs?.let { nearbyTags ->
            this.topics.addAll(topics.filter { it !in nearbyTags })
        } ?: run {
            this.topics.addAll(topics)
        }
        if (setSelection)
            markAccountTopicsSelected()
    }

    private fun markAccountTopicsSelected() {
        for (topic in topics) {
            AccountManager.account?.tags?.firstOrNull { it.id == topic.id }?.let {
                topic.selected = true
            }
        }
    }

    fun deleteTopicFromList(topicPosition: Int) {
        // A position below zero does nothing, and a default topic opens a warning dialog instead
        // of being removed.
        if (topicPosition > -1 && topics[topicPosition].isDefault) {
            showDefaultTopicWarning()
        } else if (topicPosition > -1) {
            remove(topicPosition)
            notifyItemRemoved(topicPosition)

            AccountManager.updateAccount(topics)
        }
    }

    fun markTopicAsAdded(topicPosition: Int) {
        val item = getItem(topicPosition) as MyTopicItem
        topics[topicPosition].selected = true
        item.setSelected(true)
        notifyItemChanged(topicPosition)
    }

    private fun showDefaultTopicWarning() {
        ScreenOpener.openMessageDialog(
                fragment,
                ScreenRequestCodes.TOPIC_DELETE,
                "AP Default Topic",
                "AP default topic cannot be deleted",
                "OK",
                null,
                null,
                false)
    }

    /**
     * Swapping the same two indexes keeps topics in the order of the dragged rows, so later index
     * lookups still match.
     */
    override fun onItemMoved(fromPos: Int, toPos: Int) {
        super.onItemMoved(fromPos, toPos)
        Collections.swap(topics, fromPos, toPos)
    }

    override fun onItemRemoved(position: Int) {
        super.onItemRemoved(position)
        topics.removeAt(position)
    }

    /**
     * Rows are rebuilt only from topics, so setTopics must run first; each row gets this adapter
     * and the given state.
     */
    fun populateList(recyclerState: TopicsFragment.RecyclerState) {
        clear()
        for (topic in topics)
            add(MyTopicItem(topic, recyclerState, this))
        notifyDataSetChanged()
    }

    /**
     * Returns true if any topic is selected, or if a topic the account already has is left
     * unselected; an empty list, or one where nothing is selected and nothing is followed, gives
     * false.
     */
    fun wereChangesMadeAfterAdd(): Boolean {
        topics.forEach { topic ->
            val accountTopic = AccountManager.account?.tags?.firstOrNull { it.id == topic.id }
            if (accountTopic != null && !topic.selected)
                return true
            if (topic.selected)
                return true
        }

        return false
    }

    fun wereChangesMadeAfterEdit(): Boolean {
        val compareList = AccountManager.account?.tags
        // Uses list equality, so the same tags must appear in the same order and compare equal one
        // by one; with no account or no tags the result is true.
        if (topics == compareList) return false

        return true
    }
}
