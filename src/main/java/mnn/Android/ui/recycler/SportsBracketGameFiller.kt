/*
 * A spacer in the sports bracket list whose height matches one game row including its margins, or
 * half of that when it is the first filler.
 */
package mnn.Android.ui.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = SportsBracketGameFiller.Holder::class, layout = R.layout.item_sports_brackets_game_filler)
class SportsBracketGameFiller(private val isFirst: Boolean) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setHeight(isFirst)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setHeight(isFirst: Boolean) {
            // The height is the game row height plus its margin on both sides; for example, 100 +
            // 2 × 8 = 116 px.
            val height = itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) + 2 * itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin)
            val layoutParams = itemView.layoutParams
            if (isFirst) {
                // Integer division rounds down, so 116 gives 58 and 117 also gives 58.
                layoutParams.height = height / 2
            } else {
                layoutParams.height = height
            }
            // Assigning the layout params back makes the view pick up the new height.
            itemView.layoutParams = layoutParams
        }
    }

}
