/*
 * A single row that holds a horizontal RecyclerView of child tags. The item hands its Redirection
 * list to ChildTagHolder. The holder creates the inner adapter once and, on every bind, refills it
 * with one ChildTextItemAdapter per entry, in list order.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.Redirection
import mnn.Android.ui.UiUtils
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * Used to inflate child tag list data in RecyclerView
 */

@HolderCreator(
    holder = ChildTagItemAdapter.ChildTagHolder::class,
    layout = R.layout.child_tag_item
)
class ChildTagItemAdapter(
    private val fragment: Fragment,
    private val childTagList: ArrayList<Redirection>
) : AnnotationRecyclerItem() {

    /**
     * Reassigned on every bind, so it holds the last bound holder.
     */
    private var childTagHolder: ChildTagHolder? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        childTagHolder = viewHolder as ChildTagHolder
        // Not null at this point, because it was assigned on the line above.
        childTagHolder!!.setContent(fragment, childTagList)
    }

    //region holder
    class ChildTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created on the first setContent and kept for later binds of the same holder.
         */
        lateinit var adapter: RecyclerViewAdapter

        fun setContent(fragment: Fragment, childTagList: ArrayList<Redirection>) {
            // The isInitialized check lets setupLinearRecyclerView run only once per holder.
            if (!this::adapter.isInitialized) {
                adapter = UiUtils.setupLinearRecyclerView(
                    itemView.context,
                    itemView.rvChildTags,
                    RecyclerView.HORIZONTAL
                )
            }

            // The list is cleared first, so rebinding a recycled holder shows only the current
            // tags.
            adapter.clear()
            // Entries keep the order of childTagList, and an empty list leaves the inner list with
            // no rows.
            for (childTag in childTagList) {
                adapter.add(ChildTextItemAdapter(childTag))
            }
            // The whole list is refreshed at once because all of its entries were replaced.
            adapter.notifyDataSetChanged()
        }
    }

}

// View look-ups of the child_tag_item layout (formerly Kotlin synthetic properties).
private val android.view.View.rvChildTags: androidx.recyclerview.widget.RecyclerView get() = findViewById(mnn.Android.R.id.rvChildTags)
