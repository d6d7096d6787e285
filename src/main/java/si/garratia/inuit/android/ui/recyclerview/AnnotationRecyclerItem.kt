/*
 * Items whose holder creator comes from the HolderCreator annotation on the concrete subclass.
 */
package si.garratia.inuit.android.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class AnnotationRecyclerItem : RecyclerViewItem() {

    override fun getViewHolderCreator(): RecyclerViewItemHolderCreator<out RecyclerView.ViewHolder> {
        // The annotation is read from the runtime class, and a new creator is built on every call.
        val holderAnnotation = this.javaClass.getAnnotation(HolderCreator::class.java)
        return AnnotationHolderCreator(holderAnnotation)
    }
}
