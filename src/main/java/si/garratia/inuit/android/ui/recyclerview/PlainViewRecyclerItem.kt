/*
 * Recycler item that inflates a fixed layout and binds nothing to it. Its holder id joins the
 * runtime class name and the layout id, so items of the same class and layout report the same id.
 */
package si.garratia.inuit.android.ui.recyclerview

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class PlainViewRecyclerItem(@LayoutRes private val layoutResId: Int) : RecyclerViewItem() {

    private val viewHolderId: String

    init {
        this.viewHolderId = this.javaClass.name + layoutResId
    }

    private class PlainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class PlainViewHolderCreator(@LayoutRes layoutResId: Int) : SimpleViewHolderCreator<PlainViewHolder>(layoutResId) {

        /**
         * The holder only wraps the inflated view and has no fields of its own.
         */
        override fun createViewHolder(view: View): PlainViewHolder {
            return PlainViewHolder(view)
        }
    }

    override fun getViewHolderCreator(): RecyclerViewItemHolderCreator<out RecyclerView.ViewHolder> {
        return PlainViewHolderCreator(layoutResId)
    }

    override fun getViewHolderId(): String {
        return viewHolderId
    }

    /**
     * The layout is static, so there is nothing to bind for any position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Nothing to do here.
    }
}
