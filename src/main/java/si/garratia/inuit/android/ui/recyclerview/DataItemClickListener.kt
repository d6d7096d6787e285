/*
 * Callback that receives the data item of type T that was clicked.
 */
package si.garratia.inuit.android.ui.recyclerview

interface DataItemClickListener<T> {
    fun onItemClicked(item: T)
}
