/*
 * Shows one text entry as a padded, full-width TextView row built in code; binding sets the text
 * and a click listener that hands the text to the dialog's selectEntry.
 */
package mnn.Android.ui.dialogs

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewItem
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewItemHolderCreator

/**
 * One entry of a [SelectionMessageDialog]: its text; a tap selects it.
 */
class SelectorEntryItem(private val text: String, private val dialog: SelectionMessageDialog) : RecyclerViewItem() {

    override fun getViewHolderCreator(): RecyclerViewItemHolderCreator<out RecyclerView.ViewHolder> =
        RecyclerViewItemHolderCreator { parent ->
            val view = TextView(parent.context)
            // 16dp turned into pixels, 32px at density 2.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
            view.setPadding(padding, padding, padding, padding)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The holder has no fields; binding reads the text view from itemView.
            object : RecyclerView.ViewHolder(view) {}
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder.itemView as TextView
        view.text = text
        // Set at every bind, so a recycled row reports its current entry.
        view.setOnClickListener { dialog.selectEntry(text) }
    }
}
