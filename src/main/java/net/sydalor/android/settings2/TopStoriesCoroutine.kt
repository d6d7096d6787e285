/*
 * Suspend extension functions that a TopStoriesFragment runs as separate coroutine jobs. They
 * collect flows into TopStoriesCollector, show a retry snackbar after a pause, repeat work while
 * the lifecycle is started, send a home-page screen view, and load segments and location. Several
 * begin with a fixed delay, so their effects land that long after launch.
 */
package net.sydalor.android.settings2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.topstories.TopStoriesFragment
import kotlin.collections.emptyList
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import mnn.Android.R
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.analytics.trackScreenView
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.segments.SegmentsHolder
import net.sydalor.android.helpers2.CommonUtils
import net.sydalor.android.widget.SnackbarHelper

suspend fun TopStoriesFragment.runStoriesCollection() {
    // collect suspends until the flow completes or the coroutine is cancelled. The integer
    // argument is the only difference from the collector built in runKindCollection.
    playerViewModel.sessionStateFlow.collect(TopStoriesCollector(
        this, 0
    ))
}

suspend fun TopStoriesFragment.runKindCollection() {
    viewModel.listResult.collect(TopStoriesCollector(
        this, 1
    ))
}

suspend fun TopStoriesFragment.runDelayedUnlock() {
    myApplication?.dataStore = false
    delay(2.seconds)
    // Nothing is shown if the binding or container is gone after the wait. Otherwise the root is
    // disabled and the returned snackbar is kept in scrollController.
    binding?.let { b ->
        b.otherTemplateLayoutContainer?.let { container ->
            b.root.isEnabled = false
            scrollController = SnackbarHelper.showNetworkRetrySnackbar(container, TopStoriesAction(this, 6))
        }
    }
}

suspend fun TopStoriesFragment.runLifecycleCollection() {
    // The block runs each time the lifecycle reaches STARTED and is cancelled when it drops below
    // that state. This call suspends until the lifecycle is destroyed.
    s().repeatOnLifecycle(
        Lifecycle.State.STARTED,
        com.lansano.otpublishers.headless.cmp.api.n(this, null, 27)
    )
}

suspend fun TopStoriesFragment.runSettingsCheck() {
    delay(300L)
    // The screen view is sent only when isSuccess holds false, and a null value throws here.
    if (!feedViewModel.isSuccess.value!!) {
        val fm = analyticsManager
        val parent = U()
        val title = "Harbor Gazette: Breaking News, Latest Headlines and Videos"
        val className = "TopStoriesFragment"
        val bodyText = "Home Page"
        val currentPageName = "NO"
        val loggedIn =
            ArticleShareRouter.baseUrl
        // A null premium flag counts as false. The login flag passed below is true only when page
        // data is found and requires login.
        val premium = AdLiteConfig.premium ?: false
        val sso = AdLiteConfig.isSsoEnabled()
        val earlyAccessPages = CommonUtils.findPageData(items ?: emptyList())
        trackScreenView(
            fm,
            parent,
            title,
            className,
            null,
            null,
            null,
            null,
            null,
            null,
            bodyText,
            currentPageName,
            null,
            loggedIn,
            null,
            null,
            null,
            null,
            null,
            null,
            premium,
            sso,
            earlyAccessPages != null && earlyAccessPages.requiresLogin,
            16596984
        )
        analyticsManager.updateCurrentPage(loggedIn, "Home Page")
    }
}

suspend fun TopStoriesFragment.runSegmentsLoad() {
    SegmentsHolder.instance.load(getString(R.string.website_url))
}

suspend fun TopStoriesFragment.runLocationRefresh() {
    delay(3000L)
    locationManager.refreshLocation()
}
