package net.sydalor.android.webarticle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment
import com.lansano.otpublishers.headless.cmp.api.n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.collectors.ArticleStateCollector
import net.sydalor.android.links.ArticleLinksRepository

/**
 * Each instance is one coroutine body, chosen by caseId; cases 0 and 1 do the same work.
 */
class WebArticleLoadingCoroutine(
    val fragment: SingleWebArticleFragment,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        when (caseId) {
            0, 1 -> {
                fragment.trackPageRenderingTime()
            }

            2 -> {
                // This collection does not end on its own; case 3 runs it inside
                // repeatOnLifecycle.
                fragment.bookmarkActions.collect(ArticleStateCollector(fragment, 15))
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
                val repository = ArticleLinksRepository.instance
                // The links are fetched on the caller's context, and only handling of the result
                // moves to the main thread.
                val links = repository.fetch(fragment.getArticleUrl())
                withContext(Dispatchers.Main, n(fragment, links, null, 21))
            }
        }
    }
}
