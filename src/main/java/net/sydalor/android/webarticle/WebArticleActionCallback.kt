/*
 * Runs one action of the article screen on SingleWebArticleFragment, picked by the integer given
 * at construction, so one class can serve as the lambda for views, snackbars and Compose. Its
 * cases read navigation arguments, switch between the loading, content and page-not-found views,
 * inject scripts into the web view, record analytics and navigate. Only cases 0 and 6 return a
 * String; the rest return Unit. State lives on the fragment: isLoadingPage, pendingRequest and the
 * ready, article and promo flows are written here and read by the share sheet composable.
 */
package net.sydalor.android.webarticle

import android.view.View
import android.widget.LinearLayout
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.overlay.HtmlFormatter.Companion.bindFooter as bindCommentsList
import net.sydalor.android.adsignals.NativoViewSignals
import net.sydalor.android.scripts.CollectionUtils as WebArticleScripts
import net.sydalor.android.uiutil.UiHelper.Companion.showNetworkRetrySnackbar as showRetrySnackbar
import net.sydalor.android.views.hide
import net.sydalor.android.views.invisible
import net.sydalor.android.views.show
import net.sydalor.sdk.NativoSDK

/**
 * Each instance runs exactly one action, chosen by caseId; any caseId without its own branch
 * clears the share sheet's state and hides it.
 */
class WebArticleActionCallback(
    val fragment: SingleWebArticleFragment,
    val caseId: Int,
) : () -> Any {

    override fun invoke(): Any {
        val fragment = fragment
        when (caseId) {
            0 -> {
                // Returns the content link from the navigation arguments, or an empty string when
                // the fragment has no arguments bundle.
                return fragment.arguments?.let { WebArticleArgs.fromBundle(it).contentLink } ?: ""
            }

            1 -> {
                fragment._binding.loading.hide()
                // Cases 3 and 4 set isLoadingPage to true, and while it stays true a late finish
                // leaves the error view in place instead of showing the web view.
                if (!fragment.isLoadingPage) {
                    fragment._binding.webView.show()
                    fragment._binding.pageNotFound.hide()
                    fragment._binding.articleContent.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    (fragment._binding.toolbar.toolbarIcons as LinearLayout).show()
                    // Hands the now visible web view to the ad SDK for placement, then reports a
                    // successful load.
                    NativoSDK.placeAdInWebView(
                        fragment._binding.webView,
                        "https://publisher.example/article"
                    )
                    fragment.trackPageLoadSuccess(true)
                }
            }

            2 -> {
                // Injects the base, style and behavior scripts in that order; any result is
                // ignored because no callback is passed.
                fragment._binding.webView.evaluateJavascript(
                    WebArticleScripts.baseScript(), null
                )
                fragment._binding.webView.evaluateJavascript(
                    WebArticleScripts.styleScript(), null
                )
                fragment._binding.webView.evaluateJavascript(
                    WebArticleScripts.behaviorScript(), null
                )
            }

            3 -> {
                fragment.isLoadingPage = true
                fragment._binding.loading.hide()
                // Hides the article content and all its descendants from accessibility services
                // while the not-found view shows; case 1 sets it back to AUTO.
                fragment._binding.articleContent.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                fragment._binding.pageNotFound.show()
                (fragment._binding.toolbar.toolbarIcons as LinearLayout).hide()
            }

            4 -> {
                fragment.isLoadingPage = true
                fragment._binding.loading.hide()
                fragment._binding.webView.invisible()
                // Unlike case 3, the web view stays in layout as invisible, and the failure is
                // reported to tracking.
                fragment.trackPageLoadSuccess(false)

                // Only one retry snackbar at a time
                val retrySnackbar = fragment.pendingRequest
                // The snackbar's retry action runs case 11.
                if (retrySnackbar == null || !retrySnackbar.isShown()) {
                    fragment.pendingRequest = showRetrySnackbar(
                        fragment._binding.root,
                        { WebArticleActionCallback(fragment, 11)() }
                    )
                }
            }

            5 -> {
                if (fragment.shouldLoadNative()) {
                    fragment.loadNativeArticle()
                }
            }

            6 -> {
                return fragment.arguments?.let { WebArticleArgs.fromBundle(it).slug } ?: ""
            }

            7 -> {
                // The menu source is the homepage toolbar when content is ready, else the article
                // toolbar; the ad-lite flag is sent twice, as enabled compared with true, so null
                // counts as false, and as isEnabled().
                fragment.analyticsManager.trackMoreMenu(
                    if (fragment.isContentReady) "homepage_toolbar" else "article_toolbar",
                    fragment.contentType,
                    fragment.getArticleUrl(),
                    AdLiteConfig.enabled == true,
                    AdLiteConfig.isEnabled()
                )
            }

            8 -> {
                fragment.openComments()
            }

            9 -> {
                fragment.toggleBookmark()
            }

            10 -> {
                // Sets up comments on the fragment, then binds the compose and recycler comments
                // views with the current expanded state and the shared view model.
                fragment.setupComments()
                bindCommentsList(
                    fragment._binding.composeViewCommentsList,
                    fragment._binding.recycleViewCommentsList,
                    fragment.isCommentsExpanded,
                    fragment.sharedViewModel
                )
            }

            11 -> {
                // Clearing pendingRequest first means that if this reload fails too, case 4 finds
                // no stored snackbar and shows a new one.
                fragment.pendingRequest = null
                fragment.loadWebArticle()
            }

            12 -> {
                val mainActivity = fragment.mainActivity
                // The page-not-found view's home action: back to the root, top news.
                mainActivity?.navigateToRoot = true
                // Sets navigateToRoot on the activity, if there is one, then navigates using the
                // controller of the main activity's nav host.
                NativoViewSignals.navigateToTopNews(
                    androidx.navigation.Navigation.findNavController(fragment.requireActivity(), mnn.Android.R.id.nav_host_fragment_activity_main)
                )
            }

            else -> {
                // The share sheet's dismiss action uses caseId 13, which lands here; setting
                // readyFlow to false removes the sheet, and the article and promo are cleared with
                // it.
                fragment.readyFlow.value = false
                fragment.articleFlow.value = null
                fragment.promoFlow.value = null
                fragment._binding.topBanner.hide()
            }
        }
        // Every case except 0 and 6 ends here, so callers that cast this callback to () -> Unit
        // get Unit back.
        return Unit
    }
}
