/*
 * Shows a break row in a hub feed with a divider, a title and a disclaimer. Divider and disclaimer
 * colors arrive as strings and are parsed with Color.parseColor; a null string, or one that
 * parseColor rejects with IllegalArgumentException, falls back to a color resource. The isInPRHub
 * flag switches the row to a PR style that uses a fixed disclaimer color, hides the title and
 * shows the PR divider instead of the normal one.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = HubBreakCard.Holder::class, layout = R.layout.item_hub_break)
class HubBreakCard(
    private val dividerColor:String?,
    private val disclaimerColor:String?,
    private val title:String?,
    private val disclaimerText:String?,
    private val isInPRHub:Boolean=false) : AnnotationRecyclerItem() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(dividerColor,disclaimerColor,title,disclaimerText,isInPRHub)
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun setContent(dividerColor:String?,
                       disclaimerColor:String?,
                       title:String?,
                       disclaimerText:String?,
                       isInPRHub: Boolean) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so a
            // null or bad divider color both end in the default gray.
            try {
                if(dividerColor!=null) {
                    val color = ColorDrawable(Color.parseColor(dividerColor))
                    itemView.findViewById<View>(R.id._divider).background = color
                }else{
                    // ContextCompat.getDrawable on a color resource returns a drawable filled with
                    // that color.
                    itemView.findViewById<View>(R.id._divider).background = ContextCompat.getDrawable(itemView.context,R.color.torvalix_darker_gray)
                }
            } catch (exception: IllegalArgumentException) {
                itemView.findViewById<View>(R.id._divider).background = ContextCompat.getDrawable(itemView.context,R.color.torvalix_darker_gray)
            }
            try {
                if(disclaimerColor!=null) {
                    // The ColorDrawable only holds the parsed color so it can be read back as an
                    // int.
                    val color = ColorDrawable(Color.parseColor(disclaimerColor))
                    itemView.findViewById<APTextView>(R.id._disclaimer).setTextColor(color.color)
                }else{
                    itemView.findViewById<APTextView>(R.id._disclaimer).setTextColor(ContextCompat.getColor(itemView.context,R.color.torvalix_black))
                }
            } catch (exception: IllegalArgumentException) {
                itemView.findViewById<APTextView>(R.id._disclaimer).setTextColor(ContextCompat.getColor(itemView.context,R.color.torvalix_black))

            }
            // In PR mode the fixed blue overrides any disclaimer color set above.
            if(isInPRHub){
                itemView.findViewById<APTextView>(R.id._disclaimer).setTextColor(ContextCompat.getColor(itemView.context,R.color.pr_hub_blue_color))
                UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._title),false)
                UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._divider),false)
                UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._pr_divider),true)
            }else{
                // Both branches set all three visibilities, so a recycled holder does not keep the
                // previous card's layout.
                itemView.findViewById<APTextView>(R.id._title).text=title
                UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._title),true)
                UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._divider),true)
                UiUtils.setViewVisibility(itemView.findViewById<View>(R.id._pr_divider),false)
            }
            // Set in both modes; a null disclaimer leaves the text empty.
            itemView.findViewById<APTextView>(R.id._disclaimer).text=disclaimerText
        }
    }
}
