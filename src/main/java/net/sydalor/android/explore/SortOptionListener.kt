package net.sydalor.android.explore

import android.view.View
import android.widget.AdapterView
import com.torvalix.app.ui.explore.ExploreFragment
import com.torvalix.app.ui.explore.SearchSortOption

/**
 * Applies the order chosen in the explore screen's sort spinner, whose positions follow
 * [SearchSortOption.entries]. A new order runs the search again from the top; choosing the
 * current one does nothing.
 */
class SortOptionListener(private val fragment: ExploreFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val option = SearchSortOption.entries.getOrNull(position) ?: return
        if (option == fragment.sortOption) {
            return
        }
        fragment.sortOption = option
        fragment.search(true)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
