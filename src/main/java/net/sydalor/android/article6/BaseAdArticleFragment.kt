/*
 * Shows one banner ad at the bottom of an article screen, using either the PubMatic OpenWrap SDK
 * or a Google Ad Manager (GAM) view, based on the banner's adModuleType. Subclasses supply the
 * views, the tracker and the ids. The fragment keeps the banner data and styling. A load runs one
 * second after the view is created or the fragment resumes, and is cancelled on pause. Each
 * request starts an "ad_request" trace just before loadAd.
 */
package net.sydalor.android.article6

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torvalix.app.core.android.screen.getScreenWidthInDp
import com.torvalix.app.core.android.screen.isTabletScreen
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.ArticleGoogleAd
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.sydalor.android.adliteconfig.AdLiteConfig
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder
import net.sydalor.android.adrequest.AdRequestConfigurator
import com.google.android.gms.ads.AdSize
import net.sydalor.android.logging.LogTree
import net.sydalor.android.logging.GamBannerListener
import net.sydalor.android.welredor.WelredorHolder
import net.sydalor.android.sr.BannerAdListener
import net.sydalor.android.segments.SegmentsHolder
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.views.ViewFinder

// ------------------------------------------------------------------------- §
// MARK: - Base Fragment (shared logic + UI abstractions)
// ------------------------------------------------------------------------- §

abstract class BaseAdArticleFragment : Fragment() {

    // provided by subclasses
    abstract fun getAdEventTracker(): TraceSink
    abstract fun getPubmaticBannerView(): POBBannerView
    abstract fun getPubmaticContainer(): FrameLayout
    abstract fun getGamContainer(): LinearLayoutCompat
    abstract fun getAdContainer(): ConstraintLayout
    /**
     * Passed unchanged to every startTrace call, so traces from one request share this id.
     */
    abstract fun getAdRequestId(): String
    /**
     * Given to both banner listeners and to startTrace, so events and traces carry the same
     * placement.
     */
    abstract fun getAdPlacement(): ScreenTypeAdsPlacement

    // fragment state
    var adBanner: ArticleGoogleAd? = null
    /**
     * Passed as the light argument of resolveBackgroundColor, so true means the style string picks
     * the colour.
     */
    var darkBackground = false
    /**
     * Only set by the GAM branch. It is destroyed and replaced on every GAM load, and destroyed
     * again in onDestroyView.
     */
    var gamBannerView: AdManagerAdView? = null
    var adTimeoutMillis: Long = 5000
    /**
     * Sent to OpenWrap as the content URL only when not blank. The GAM path does not use it.
     */
    var contentUrl: String = ""
    var backgroundStyle: String = ""
    /**
     * Holds only the job from reloadAd. cancelAdLoading cancels this job.
     */
    var adJob: Job? = null

    /**
     * Reset to false after the first delayed load and in cancelAdLoading.
     */
    val visibilityState = MutableStateFlow(false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // This job is not stored in adJob, so cancelAdLoading does not stop it. It ends with the
        // view lifecycle. On first display, onResume can also schedule a load through reloadAd.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            // Throws CancellationException if the view was destroyed during the delay, so
            // loadBannerAd never runs against a dead view.
            ensureActive()
            adBanner?.let { loadBannerAd(it) }
            visibilityState.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        LogTree.logger.tag("FragmentLifecycle")
        javaClass.simpleName + " is visible"
        LogTree.log()
        if (adBanner != null) {
            reloadAd()
        }
    }

    /**
     * Final, so every subclass keeps the cancel on pause. A pending delayed load is dropped when
     * the screen leaves the foreground.
     */
    final override fun onPause() {
        super.onPause()

        cancelAdLoading()
    }

    override fun onDestroyView() {
        // Runs before super so the ad view is released while its container still exists. Nulling
        // the field makes the next GAM load build a new view.
        gamBannerView?.destroy()
        gamBannerView = null
        super.onDestroyView()
    }

    // utilities ------------------------------------------------------------ §

    fun resolveBackgroundColor(
        style: String?,
        light: Boolean,
    ): Int {
        // If light is false, the style is ignored and only the app theme decides: black in dark
        // mode, white otherwise. This uses the WelredorHolder from the tasks3 package, not the
        // imported one.
        return if (light) {
            when (style) {
                "bgBlackTextWhite" -> requireContext().getColor(mnn.Android.R.color.black)
                "bgGreyTextBlack" -> requireContext().getColor(mnn.Android.R.color.light_gray)
                else -> requireContext().getColor(mnn.Android.R.color.white)
            }
        } else {
            requireContext().getColor(
                if (net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()) {
                    mnn.Android.R.color.black
                } else {
                    mnn.Android.R.color.white
                }
            )
        }
    }

    // Banner height lies between 50dp and the smaller of 90dp and 15% of the screen height
    fun getAdSize(): AdSize {
        val ctx = requireContext()
        // Width comes from the activity. Height is read from the application resources and
        // converted to dp.
        val widthDp = requireActivity().getScreenWidthInDp()

        val resources: Resources? = (ctx.applicationContext ?: ctx).resources
        val displayMetrics: DisplayMetrics? = resources?.displayMetrics
        // -1 when the screen height can't be read
        val heightDp =
            if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }

        val adSize =
            if (heightDp == -1) {
                // Without a screen height, INVALID is returned, still marked adaptive.
                AdSize.INVALID
            } else {
                // The cap is 15% of the screen height, limited to 90. For a height of 800dp, 120
                // is cut to 90. For 300dp it is 45.
                val maxHeight = Math.round(heightDp * 0.15f).coerceAtMost(90)

                val heightPx =
                    when {
                        // Width bands scale the standard banner heights. For example, 360dp wide
                        // gives round(360/320*50)=56. With an 800dp-tall screen that stays 56, so
                        // the size is AdSize(360, 56). At 800dp wide, 98.9 rounds to 99, and the
                        // 90 cap gives 90.
                        widthDp > 655 -> Math.round(widthDp / 728f * 90f)
                        widthDp > 632 -> 81
                        widthDp > 526 -> Math.round(widthDp / 468f * 60f)
                        widthDp > 432 -> 68
                        else -> Math.round(widthDp / 320f * 50f)
                    }.coerceAtMost(maxHeight)

                // The floor is applied after the cap, so a cap under 50 still yields 50. For
                // example, width 360 and height 300 give 56, capped to 45, raised to 50.
                AdSize(widthDp, heightPx.coerceAtLeast(50))
            }

        return adSize.apply { isAdaptive = true }
    }

    // Ad loading
    fun loadBannerAd(adBanner: ArticleGoogleAd): Unit {
        LogTree.logger.tag("BaseAdArticleFragment")
        LogTree.log()
        // A null adModuleType becomes "", which matches neither branch, so nothing is shown or
        // requested.
        if (adBanner.hideOnMobile == true) return

        when (adBanner.adModuleType ?: "") {
            "OpenWrap" -> {
                LogTree.log()
                adBanner.toString()
                LogTree.log()
                ViewFinder.show(getAdContainer())
                ViewFinder.show(getPubmaticContainer())
                ViewFinder.show(getPubmaticBannerView())

                val appKey = "PUBMATIC_PUBLISHER_ID"
                val profileId = 6502
                val androidPubmaticId = adBanner.androidPubmaticId ?: ""
                val adId = adBanner.adId ?: ""

                // The DFP handler makes the GAM request on OpenWrap's behalf. It gets the computed
                // adaptive size even on tablets, unlike the GAM branch.
                val dfpHandler = DFPBannerEventHandler(requireContext(), adId, getAdSize())

                // Environment goes out here as "PRODUCTION" or "STAGING". Tags and segments are
                // added only when non-empty.
                val targeting =
                    HashMap<String, List<String>>().apply {
                        put(
                            "environment",
                            if (adBanner.isProduction) {
                                arrayListOf("production".uppercase())
                            } else {
                                arrayListOf("staging".uppercase())
                            },
                        )
                        adBanner.targetingTags?.takeIf { it.isNotEmpty() }?.let { put("tags", it) }
                        SegmentsHolder.segments?.takeIf { it.isNotEmpty() }
                            ?.let { put("vnd_prx_segments", it) }
                    }

                // Called when the handler builds its GAM request. It copies the banner's tags onto
                // that request as well.
                dfpHandler.setConfigListener { _, requestBuilder, _ ->
                    if (adBanner.targetingTags.isNotEmpty()) {
                        requestBuilder.addCustomTargeting("tags", adBanner.targetingTags)
                    }
                }
                // init must come before impression and adRequest are read. Until then those may be
                // null, and the ?. calls would do nothing.
                getPubmaticBannerView().init(appKey, profileId, androidPubmaticId, dfpHandler)
                getPubmaticBannerView().impression?.setCustomParam(targeting)
                getPubmaticBannerView().adRequest?.setNetworkTimeout(15)

                contentUrl.takeIf {
                    it.isNotBlank()
                }?.let { getPubmaticBannerView().adRequest?.setContentUrl(it) }

                getAdEventTracker().toString()
                LogTree.log()
                getPubmaticBannerView().setListener(
                    BannerAdListener(
                        getAdEventTracker(),
                        getAdPlacement(),
                    ),
                )

                LogTree.logger.tag("BaseAdArticleFragment")
                "Pubmatic -> AdID: ${adBanner.adId ?: ""}"
                LogTree.log()
                LogTree.logger.tag("BaseAdArticleFragment")
                "Pubmatic -> Android ID: $androidPubmaticId"
                LogTree.log()

                // The tracker must be an AdTraceRecorder, or this cast throws ClassCastException
                // before loadAd runs.
                LogTree.log()
                (getAdEventTracker() as AdTraceRecorder).startTrace(
                    "ad_request",
                    getAdPlacement(),
                    AdLiteConfig.isEnabled(),
                    getAdRequestId(),
                )
                getPubmaticBannerView().loadAd()

                // OpenWrap colours its own container, while GAM colours the outer ad container.
                getPubmaticContainer().setBackgroundColor(
                    resolveBackgroundColor(
                        backgroundStyle,
                        darkBackground,
                    ),
                )
            }

            "GAM" -> {
                LogTree.log()
                LogTree.logger.tag("BaseAdArticleFragment")
                adBanner.toString()
                LogTree.log()
                ViewFinder.show(getAdContainer())
                // Destroys the previous GAM view and clears the container first, so repeated loads
                // never stack views.
                gamBannerView?.destroy()
                getGamContainer().removeAllViews()

                val newGamView = AdManagerAdView(requireContext())
                gamBannerView = newGamView
                // Tablets always get the fixed LEADERBOARD size. Other screens use getAdSize.
                if (requireActivity().isTabletScreen()) {
                    newGamView.setAdSize(AdSize.LEADERBOARD)
                } else {
                    newGamView.setAdSize(getAdSize())
                }
                // A null or empty slot falls back to the fixed unit path.
                newGamView.setAdUnitId(adBanner.slot.orEmpty().ifEmpty { "/6499/example/banner" })
                getGamContainer().addView(newGamView)
                ViewFinder.show(getGamContainer())

                // gam is the view just created, so the request goes to the current view.
                gamBannerView?.let { gam ->
                    newGamView.setAdListener(
                        GamBannerListener(
                            getAdEventTracker(),
                            getAdPlacement(),
                        ),
                    )

                    val requestBuilder =
                        Builder()
                            .also { AdRequestConfigurator.configure(it) }
                            .apply {
                                adBanner.targetingTags.joinToString(",", "[", "]")
                                LogTree.log()
                                if (adBanner.targetingTags?.isNotEmpty() == true) {
                                    addCustomTargeting("tags", adBanner.targetingTags)
                                }
                                // primarySection and, later, category both use the key "category".
                                // The category value is added after primarySection.
                                adBanner.primarySection?.takeIf {
                                    it.isNotEmpty()
                                }?.let { section ->
                                    addCustomTargeting("category", section)
                                }
                                adBanner.targetingPageType?.takeIf {
                                    it.isNotEmpty()
                                }?.let { pageType ->
                                    addCustomTargeting("page_type", pageType)
                                }
                                SegmentsHolder.segments?.takeIf {
                                    it.isNotEmpty()
                                }?.let { addCustomTargeting("vnd_prx_segments", it) }
                                WelredorHolder.welredor
                                    .currentCohorts.toString()
                                LogTree.log()
                                // Welredor segments are sent as a single comma-joined value, not
                                // as a list.
                                WelredorHolder.welredor
                                    .currentCohorts
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { segments ->
                                        addCustomTargeting(
                                            "welredor",
                                            segments.joinToString(","),
                                        )
                                    }
                                adBanner.category
                                LogTree.log()
                                adBanner.category?.takeIf {
                                    it.isNotEmpty()
                                }?.let { category ->
                                    addCustomTargeting("category", category)
                                }
                                // GAM gets lowercase environment values, while OpenWrap sends
                                // uppercase ones.
                                if (adBanner.isProduction) {
                                    addCustomTargeting("environment", "production")
                                } else {
                                    addCustomTargeting("environment", "staging")
                                }
                                // post_id is sent only for a non-empty id.
                                if (adBanner.id.isNotEmpty()) {
                                    addCustomTargeting("post_id", adBanner.id)
                                }

                                addCustomTargeting("appversion", "6.32.1 PROD")
                            }
                    LogTree.log()
                    (getAdEventTracker() as AdTraceRecorder).startTrace(
                        "ad_request",
                        getAdPlacement(),
                        AdLiteConfig.isEnabled(),
                        getAdRequestId(),
                    )
                    gam.loadAd(AdManagerAdRequest(requestBuilder))
                }
                getAdContainer().setBackgroundColor(
                    resolveBackgroundColor(
                        backgroundStyle,
                        darkBackground,
                    ),
                )
            }
        }
    }


    /**
     * Cancelling the old job first means only the latest call loads. Several resumes within a
     * second produce a single request.
     */
    fun reloadAd() {
        LogTree.logger.tag("BaseAdArticleFragment")
        LogTree.log()
        adJob?.cancel()
        // Uses the view lifecycle scope, so the job also stops when the view is destroyed.
        adJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            ensureActive()
            adBanner?.let { loadBannerAd(it) }
        }
    }

    /**
     * This only stops a load still waiting on its delay. A request already handed to loadAd keeps
     * going.
     */
    fun cancelAdLoading() {
        LogTree.logger.tag("BaseAdArticleFragment")
        LogTree.log()
        visibilityState.value = false
        adJob?.cancel()
    }
}
