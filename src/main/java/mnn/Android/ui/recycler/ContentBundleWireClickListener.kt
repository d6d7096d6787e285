/*
 * Callback through which a content bundle entry reports a tap by its index.
 */
package mnn.Android.ui.recycler

interface ContentBundleWireClickListener {
    fun onClick(index: Int)
}
