package net.sydalor.android.recycler

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item

/** A nested item list's adapter (the article header's lead list), under the names its owner uses. */
class ItemAdapterState : GroupieAdapter() {
    val totalItemCount: Int
        get() = itemCount

    fun getItemAt(position: Int): Item<*> = getItem(position)

    /** Replaces every item with the given ones. */
    fun replaceItems(items: Collection<Group>) = update(items)
}
