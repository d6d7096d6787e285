package mnn.Android.ui.controls

import androidx.recyclerview.widget.RecyclerView

/**
 * Told when a row's view leaves the window.
 */
interface OnViewDetachedListener {
    fun onViewDetached(holder: RecyclerView.ViewHolder)
}
