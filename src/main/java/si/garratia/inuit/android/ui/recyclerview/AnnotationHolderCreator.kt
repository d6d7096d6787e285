/*
 * Builds ViewHolders by reflection from a HolderCreator annotation, which supplies a layout
 * resource and a holder class. The holder's (View) constructor is looked up once, when the creator
 * is built. create then inflates the layout against the parent and passes the view to that
 * constructor.
 */
package si.garratia.inuit.android.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.lang.reflect.Constructor

class AnnotationHolderCreator(holder: HolderCreator) : RecyclerViewItemHolderCreator<ViewHolder> {

    private val layoutResId: Int
    private val holderConstructor: Constructor<out ViewHolder>

    init {
        layoutResId = holder.layout

        try {
            // Looking the constructor up here makes a holder class without a (View) constructor
            // fail when the creator is built, not at the first bind.
            holderConstructor = holder.holder.java.getDeclaredConstructor(View::class.java)
        } catch (e: Exception) {
            throw IllegalStateException("Can't create holder")
        }

    }

    override fun create(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only for its layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        try {
            return holderConstructor.newInstance(view)
        } catch (e: Exception) {
            // Any reflective failure while constructing the holder is rethrown as an
            // IllegalStateException wrapping the cause.
            throw IllegalStateException(e)
        }

    }
}
