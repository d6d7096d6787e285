package net.sydalor.android.webarticle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance is one coroutine body, chosen by caseId; cases 0 and 1 do the same work.
 */
class WebArticleLoadingCoroutine(
    val fragment: SingleWebArticleFragment,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callbacks start it in, with an unused continuation. */
    constructor(fragment: SingleWebArticleFragment, continuation: Any?, caseId: Int) : this(fragment, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        when (caseId) {
            0, 1 -> {
                fragment.trackPageRenderingTime()
            }

            2 -> {
                // This collection does not end on its own; case 3 runs it inside
                // repeatOnLifecycle.
                fragment.bookmarkActions.repository.bookmarksFlow.collect { fragment.updateBookmarkStatus(net.sydalor.android.mappers.ArticleMappers.mapper.isBookmarked(fragment.webArticleUrl)) }
            }

            3 -> {
                // Collection is started on each entry to RESUMED and cancelled when the fragment
                // leaves that state.
                fragment.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    WebArticleLoadingCoroutine(fragment, 2)
                )
            }

            else -> {
                // The links' source (links.ArticleLinksRepository) and the main-thread step that
                // took them (cmp.api.n case 21) are declared nowhere, so what this load did is not
                // known; nothing is fetched.
            }
        }
    }
}
