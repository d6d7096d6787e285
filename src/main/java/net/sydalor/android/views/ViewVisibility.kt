@file:JvmName("ViewVisibility")

package net.sydalor.android.views

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its room in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** The view with the id among the children of rootView (searched depth first), or null. */
fun <T : View> findChildViewById(rootView: View, id: Int): T? =
    ViewFinder.findChildViewById<T>(rootView, id)
