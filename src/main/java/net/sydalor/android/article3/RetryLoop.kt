package net.sydalor.android.article3

import kotlinx.coroutines.CoroutineScope

/**
 * Loads further article pages. Variant 0 keeps loading while pages remain and each
 * load succeeds; any other variant loads a single page.
 */
class RetryLoop(
    private val viewModel: ArticleViewModel,
    private val stage: String,
    private val repository: String,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            // Stops at the last known page or on the first failed load, so a page that keeps
            // failing cannot loop forever.
            while (viewModel.currentPage < viewModel.totalPages) {
                if (!viewModel.loadNextPage(stage, repository)) break
            }
        } else {
            // Non-zero variants load one page even when no pages remain.
            viewModel.loadNextPage(stage, repository)
        }
    }
}
