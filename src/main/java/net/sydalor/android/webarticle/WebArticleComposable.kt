/*
 * Provides the article screen's Compose content as a (Composer, Int) function, picked by the
 * integer given at construction. invoke casts the stored composable lambda to its compiled form
 * and calls it with the caller's composer and flags. Case 0 wraps case 1 in the app theme, case 2
 * reads the fragment's article, ready and promo flows to show the share sheet, and any other case
 * builds the toolbar actions. Every callback handed on is a WebArticleActionCallback or
 * WebArticleCallback bound to the same fragment and remembered per fragment.
 */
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
import net.sydalor.android.sharecard.ShareSheetKt
import net.sydalor.android.prompt.ArticleActionPrompt
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.ui4.PageTypes.Companion.renderScreenSizeLayout as AppTheme
import net.sydalor.android.toolbar.HandleCommentsState

class WebArticleComposable(
    val fragment: SingleWebArticleFragment,
    val caseId: Int,
) : (Composer, Int) -> Any {

    // Composable body, run with the composer that the caller hands to invoke
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Composer, o2: Int): Any {
        (content as (Composer, Int) -> Unit)(o1, o2)
        return Unit
    }

    /**
     * Case 0 calls case 1's Content directly inside the theme instead of through invoke, so both
     * run in the same composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val fragment = fragment
        when (caseId) {
            0 -> {
                // The app's theme in the color theme the screen last read.
                AppTheme(fragment.isDarkMode) {
                    WebArticleComposable(fragment, 1).Content()
                }
            }

            1 -> {
                // Keying remember on the fragment keeps one callback across recompositions; action
                // case 12 navigates back to top news.
                val onAction = remember(fragment) { WebArticleActionCallback(fragment, 12) }
                ArticleActionPrompt(null, onAction as () -> Unit)
            }

            2 -> {
                // The three flows are collected only while the lifecycle is at least STARTED, so
                // when the action callback's default case sets readyFlow to false, this recomposes
                // and the sheet goes away.
                val data = fragment.articleFlow.collectAsStateWithLifecycle()
                val featurePromoReady = fragment.readyFlow.collectAsStateWithLifecycle()
                val promo = fragment.promoFlow.collectAsStateWithLifecycle()
                // The share sheet appears only while it is to be visible and has an article; the
                // shared text may be null.
                if (featurePromoReady.value) {
                    val value = data.value
                    if (value != null) {
                        val view = LocalView.current
                        val compositionContext = rememberCompositionContext()
                        val rootView = remember(view) { view.rootView as ViewGroup }
                        // This reads the ready flag, which is true inside this branch, so the
                        // sheet always gets true here.
                        val useDarkTheme = featurePromoReady.value
                        val promoValue = promo.value
                        // Dismissing runs action case 13, which falls to the default branch and
                        // clears the ready, article and promo flows; a click runs
                        // WebArticleCallback case 5.
                        val onDismiss = remember(fragment) { WebArticleActionCallback(fragment, 13) }
                        val onClick = remember(fragment) { WebArticleCallback(fragment, 5) }
                        // The sheet is called in its compiled form, with the current composer and
                        // 0 as the changed-flags value.
                        ShareSheetKt.showShareSheet(
                            value,
                            androidx.compose.ui.Modifier,
                            useDarkTheme,
                            promoValue as String?,
                            rootView,
                            compositionContext,
                            onDismiss as () -> Unit,
                            onClick,
                            androidx.compose.runtime.currentComposer,
                            0
                        )
                    }
                }
            }

            else -> {
                // Comments are offered as the toolbar's layout offers them: with the flag and a
                // comments container.
                val commentsEnabled = FeatureFlags.isEnabled(com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag.AndroidCommentingNative) &&
                    !fragment.viaFouraContainerId.isNullOrEmpty()
                val bookmarked = fragment.isBookmarked.value
                // Each toolbar action is a remembered action callback: case 7 tracks the more
                // menu, case 8 opens comments and case 9 toggles the bookmark.
                val onMoreMenu = remember(fragment) { WebArticleActionCallback(fragment, 7) }
                val onComments = remember(fragment) { WebArticleActionCallback(fragment, 8) }
                val onBookmark = remember(fragment) { WebArticleActionCallback(fragment, 9) }
                HandleCommentsState(
                    fragment.isToolbarMenuExpanded,
                    commentsEnabled,
                    bookmarked,
                    onMoreMenu as () -> Unit,
                    onComments as () -> Unit,
                    onBookmark as () -> Unit,
                    null
                )
            }
        }
    }
}
