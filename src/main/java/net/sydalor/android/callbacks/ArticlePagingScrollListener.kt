package net.sydalor.android.callbacks

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.ui.article.presentation.ArticleFragment
import kotlinx.coroutines.launch
import mnn.Android.R

/**
 * The article screen's paging: loads the next article as the list nears its end (moved out of
 * InfeedScrollListener, its variant 1, as it was).
 */
class ArticlePagingScrollListener(
    private val adapter: RecyclerView,
    private val fragment: ArticleFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Paging runs only for downward scrolls.
        if (dy > 0) {
            val layoutManager = (adapter as RecyclerView).layoutManager as LinearLayoutManager
            // For example, first visible 100, 10 children and 150 items give 110 >= 100,
            // so the next article loads.
            val visibleCount = layoutManager.childCount
            val totalCount = layoutManager.itemCount
            // Loads more once the list is within 50 items of its end.
            if (layoutManager.findFirstVisibleItemPosition() + visibleCount >= totalCount - 50) {
                val viewModel = fragment.articleActionsViewModel
                // Labels are read from the fragment here and handed to the view-model
                // coroutine as plain strings.
                val andLabel = fragment.getString(R.string.and_label)
                val byLabel = fragment.getString(R.string.by_label)
                viewModel.viewModelScope.launch {
                    viewModel.loadNextPage(andLabel, byLabel)
                }
            }
        }
    }
}
