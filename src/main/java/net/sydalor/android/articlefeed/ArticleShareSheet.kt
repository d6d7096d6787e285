package net.sydalor.android.articlefeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.overlay.HtmlFormatter
import net.sydalor.android.share.ShareAction
import net.sydalor.android.sharecard.ShareSheetKt

/**
 * The swipe screen's share sheet: shown while the fragment's shareSheetVisible is set, for the
 * article in pendingShareArticle, with the link of the article on screen. Closing it is
 * ArticleSwipeAction mode 1, which clears the three flows and hides the sheet's view; each
 * share target picked is reported as a share of that article.
 */
@Composable
fun ArticleShareSheet(fragment: ArticleSwipeContainerFragment) {
    val visible by fragment.shareSheetVisible.collectAsState()
    val article by fragment.pendingShareArticle.collectAsState()
    val container = fragment.articleViewModel.articleLiveData.value
    val url = container?.webViewLink?.let { HtmlFormatter.toAbsoluteUrl(it) } ?: ""
    val onShareTarget = { action: ShareAction ->
        val shown = fragment.articleViewModel.articleLiveData.value
        fragment.analyticsManager.trackShare(
            action.target.name, shown?.ga4PageType ?: "", url, AdLiteConfig.enabled ?: false, AdLiteConfig.isEnabled()
        )
    }
    // The share card is drawn off screen into the fragment's root for its picture, as a child of
    // this composition.
    val composition = rememberCompositionContext()
    ShareSheetKt.showShareSheet(
        article, Modifier, visible, url, fragment.binding.c, composition, ArticleSwipeAction(fragment, 1), onShareTarget,
        currentComposer, 0
    )
}
