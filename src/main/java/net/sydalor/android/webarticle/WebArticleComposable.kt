package net.sydalor.android.webarticle

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment
import kotlin.coroutines.EmptyCoroutineContext
import net.sydalor.android.display.ThemeState
import net.sydalor.android.promo.TopBannerPromo
import net.sydalor.android.prompt.ArticleActionPrompt
import net.sydalor.android.settings.AppSettings
import net.sydalor.android.theme.AppTheme
import net.sydalor.android.toolbar.HandleCommentsState

/**
 * Each instance renders one composable section, chosen by caseId.
 */
class WebArticleComposable(
    val fragment: SingleWebArticleFragment,
    val caseId: Int,
) : (Composer, Int) -> Any {

    // Composable body, run with the composer that the caller hands to invoke
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast relies on a composable lambda being callable with the composer and change flags
     * that the caller passes in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Composer, o2: Int): Any {
        (content as (Composer, Int) -> Unit)(o1, o2)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val fragment = fragment
        when (caseId) {
            0 -> {
                val uiState = fragment.bookmarkViewModel.value.uiState
                // The theme starts from the fragment's dark-theme setting until the bookmark UI
                // state emits a value.
                val initialState = ThemeState(null, fragment.useDarkTheme, 5)
                val lifecycleOwner = LocalLifecycleOwner.current
                // Collection runs only while the lifecycle is at least STARTED.
                val themeState = uiState.collectAsStateWithLifecycle(
                    initialState,
                    lifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED,
                    EmptyCoroutineContext
                )
                AppTheme(themeState.value.darkTheme) {
                    // The action prompt from case 1 is drawn inside the themed content.
                    WebArticleComposable(fragment, 1).Content()
                }
            }

            1 -> {
                // remember keyed on the fragment keeps one callback instance across recompositions
                // while the fragment is the same.
                val onAction = remember(fragment) { WebArticleActionCallback(fragment, 12) }
                ArticleActionPrompt(null, onAction as () -> Unit)
            }

            2 -> {
                val data = fragment.articleFlow.collectAsStateWithLifecycle()
                val featurePromoReady = fragment.readyFlow.collectAsStateWithLifecycle()
                val promo = fragment.promoFlow.collectAsStateWithLifecycle()
                // The banner appears only when the ready flag is true and article data is present;
                // the promo itself may be null.
                if (featurePromoReady.value) {
                    val value = data.value
                    if (value != null) {
                        val view = LocalView.current
                        val compositionContext = rememberCompositionContext()
                        // The banner receives the window's root view, cached for as long as the
                        // local view stays the same.
                        val rootView = remember(view) { view.rootView as ViewGroup }
                        val useDarkTheme = fragment.useDarkTheme
                        val promoValue = promo.value
                        // Dismissing runs the catch-all callback branch, which resets the flows
                        // and hides the banner.
                        val onDismiss = remember(fragment) { WebArticleActionCallback(fragment, 13) }
                        val onClick = remember(fragment) { WebArticleClickListener(fragment, 5) }
                        TopBannerPromo(
                            value,
                            null,
                            useDarkTheme,
                            promoValue,
                            rootView,
                            compositionContext,
                            onDismiss as () -> Unit,
                            onClick
                        )
                    }
                }
            }

            else -> {
                val darkModeState = fragment.isDarkMode
                val darkMode = AppSettings.getInstance().isDarkMode()
                val commentsExpanded = fragment.isCommentsExpanded.value
                val bookmarked = fragment.isBookmarked.value
                val bookmarkFeatureVisible = fragment.isBookmarkFeatureVisible.value
                // All three toolbar callbacks are remembered per fragment so HandleCommentsState
                // is not given new lambdas on every recomposition.
                val onMoreMenu = remember(fragment) { WebArticleActionCallback(fragment, 7) }
                val onComments = remember(fragment) { WebArticleActionCallback(fragment, 8) }
                val onBookmark = remember(fragment) { WebArticleActionCallback(fragment, 9) }
                HandleCommentsState(
                    darkModeState,
                    darkMode,
                    commentsExpanded,
                    bookmarked,
                    bookmarkFeatureVisible,
                    onMoreMenu as () -> Unit,
                    onComments as () -> Unit,
                    onBookmark as () -> Unit,
                    null
                )
            }
        }
    }
}
