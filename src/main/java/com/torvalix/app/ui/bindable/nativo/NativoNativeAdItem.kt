/*
 * A list item that prefetches a native ad for one section URL through NativoSDK, places that ad
 * into its bound layout and reports the outcome to an AdContainerListener. preFetchAd runs initAd,
 * which registers an NtvSectionAdapter of callbacks and then requests the ad, adding targeting
 * key-values when the page has targeting tags. initializeViewBinding clears earlier ads from the
 * inner layout and places the ad, while bind applies the day or night background. The fail and
 * place callbacks both lead to notifyBufferResolved, which reports to the listener at most once
 * per item.
 */
package com.torvalix.app.ui.bindable.nativo

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.ads.AdsProvider
import com.torvalix.app.core.common.model.ads.AdsResult
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.models.NativoClickUrl
import mnn.Android.R
import net.sydalor.android.welredor.WelredorHolder
import androidx.viewbinding.ViewBinding
import net.sydalor.android.appconfig.AppConfigHolder
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random
import net.sydalor.android.listitems.AdContainerListener
import net.sydalor.android.listitems.AdListItem
import net.sydalor.android.logging.LogTree
import net.sydalor.android.page.PageDataProvider
import net.sydalor.android.perfads.PerfAdsData
import net.sydalor.android.adtracing.AdTraceRecorder
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.segments.SegmentsHolder
import kotlin.text.isBlank as isBlankValue
import net.sydalor.android.viewbinding.AdLayoutBinding
import net.sydalor.android.viewholder.BindingAdapter
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType

class NativoNativeAdItem(
    private val ctx: Context,
    private val nativoUrl: String,
    private val theme: ColorTheme,
    private val perfAdsData: PerfAdsData,
    private val performanceTracker: TraceSink,
    private val loadedAdContainerListener: AdContainerListener
) : BindingAdapter<ViewBinding>(), AdListItem {

    /**
     * Set by both initializeViewBinding and bind; while it is null, insertAdInContainer does
     * nothing.
     */
    private var binding: AdLayoutBinding? = null
    /**
     * Becomes true on the first fail or place callback, so the listener gets exactly one outcome
     * even if the SDK calls back again.
     */
    private var bufferAdvanced: Boolean = false
    /**
     * Random.nextInt() gives each instance its own view type, so an adapter that pools views by
     * type only hands this item's view to another item on a random collision.
     */
    private val vt: Int = Random.nextInt()


    private fun initAd() {

        // Read once per request; when true, the segment list below is left empty.
        val disableProximic = AppConfigHolder.config.android.disableProximic

        // The adapter is registered before either prefetch call below, so callbacks from that
        // request can reach these handlers.
        NativoSDK.initSectionWithAdapter(
                object : NtvSectionAdapter {

                    override fun didAssignAdToLocation(
                        location: Int,
                        adData: NtvAdData,
                        inSection: String,
                        container: ViewGroup
                    ) {
                        LogTree.logger.log()
                    }

                    // Records a FAILED request, then resolves as not rendered; if the ad was
                    // already placed, the listener call is skipped.
                    override fun didFailAd(
                        inSection: String,
                        atLocation: Int?,
                        inView: View?,
                        container: ViewGroup?,
                        error: Throwable?
                    ) {
                        (performanceTracker as AdTraceRecorder).trackAdRequest(
                            AdsProvider.NATIVO,
                            perfAdsData.screenTypeAdsPlacement,
                            AdsResult.FAILED
                        )
                        LogTree.logger.logFailure(error?.message)
                        notifyBufferResolved(rendered = false)
                    }


                    // Resolves as rendered; if a failure was reported first, bufferAdvanced makes
                    // this a no-op for the listener.
                    override fun didPlaceAdInView(
                        view: View,
                        adData: NtvAdData,
                        injectable: NtvInjectable,
                        atLocation: Int,
                        inSection: String,
                        container: ViewGroup
                    ) {
                        LogTree.logger.log("[Ads]::nativo_gam_pub_ads_logs::eventListener: didPlaceAdInView: InSection: $inSection")
                        notifyBufferResolved(rendered = true)
                    }

                    // Records RECEIVED whatever didGetFill says; the listener is told only through
                    // the place and fail callbacks.
                    override fun didReceiveAd(didGetFill: Boolean, inSection: String) {
                        (performanceTracker as AdTraceRecorder).trackAdRequest(
                            AdsProvider.NATIVO,
                            perfAdsData.screenTypeAdsPlacement,
                            AdsResult.RECEIVED
                        )
                        LogTree.logger.log()
                    }

                    override fun fragmentManagerForFullScreenPresentation(
                        inSection: String,
                        fromView: View
                    ): FragmentManager? {
                        LogTree.logger.log(fromView.toString())
                        // Gives null when ctx is not a MainActivity.
                        return (ctx as? MainActivity)?.supportFragmentManager
                    }

                    override fun <T : NtvInjectable?> registerInjectableClassForTemplateType(
                        injectableType: NtvInjectableType,
                        atLocation: Int?,
                        inSection: String?
                    ): Class<T>? {
                        LogTree.logger.log()
                        // Returning null registers no custom injectable class for any template
                        // type.
                        return null
                    }

                    override fun needsDisplayClickOutURL(
                        url: String,
                        inSection: String,
                        container: ViewGroup
                    ) {
                        LogTree.logger.log()
                        // The click-out URL is not opened here; it is posted on the default
                        // EventBus for subscribers to handle.
                        EventBus.getDefault().post(NativoClickUrl(url))
                    }

                    override fun needsDisplayLandingPage(
                        landingPageIntent: Intent,
                        inSection: String,
                        container: ViewGroup
                    ) {
                        LogTree.logger.log("[Ads]::nativo_gam_pub_ads_logs::eventListener: needsDisplayLandingPage: InSection: $inSection")
                        // The landing page is started from the same Context that was passed to the
                        // SDK.
                        ctx.startActivity(landingPageIntent)
                    }
                },

                nativoUrl, ctx
            )

        val pageData = PageDataProvider.currentPageData()
        // Key-values are sent only when the page has targeting tags; otherwise the prefetch
        // carries just the section URL, with no cohorts or segments.
        if (pageData.targetingTags.isNotEmpty()) {
            val nativoParams: HashMap<String, String> = HashMap()

            // Blank cohort values are dropped so the joined list has no empty entries; with no
            // cohorts the value after "welredor*" is empty.
            val cohorts =
                if (WelredorHolder.welredor.currentCohorts.isNullOrEmpty()) ""
                else WelredorHolder.welredor.currentCohorts.filter { !it.isBlankValue() }
                    .joinToString(",")

            // Built like the cohort list: blank entries are dropped, and the result is empty when
            // Proximic is disabled or the holder has no segments.
            val segments =
                if (disableProximic) ""
                else SegmentsHolder.segments.let { proximicSegments ->
                    if (proximicSegments.isNullOrEmpty()) ""
                    else proximicSegments.filter { !it.isBlankValue() }
                        .joinToString(",")
                }

            // Example: tags [politics, world], cohorts [a, b], no segments gives
            // "category*politics,world;welredor*a,b;vnd_prx_segments*". All three keys are always
            // present, and empty parts stay as empty values.
            nativoParams.put(
                "ntv_kv",
                StringBuilder("category*")
                    .append(pageData.targetingTags.joinToString(","))
                    .append(";welredor*")
                    .append(cohorts)
                    .append(";vnd_prx_segments*")
                    .append(segments)
                    .toString()

            )
            LogTree.logger.log(nativoParams.toString())

            (performanceTracker as AdTraceRecorder).startTrace(
                "ad_request",
                perfAdsData.screenTypeAdsPlacement,
                perfAdsData.hasAdLiteEntitlement,
                perfAdsData.path
            )

            // The trace is started just before the request in both branches, so the FAILED or
            // RECEIVED tracking later belongs to this request.
            NativoSDK.prefetchAdForSection(nativoUrl, ctx, nativoParams)

        } else {
            LogTree.logger.log()

            (performanceTracker as AdTraceRecorder).startTrace(
                "ad_request",
                perfAdsData.screenTypeAdsPlacement,
                perfAdsData.hasAdLiteEntitlement,
                perfAdsData.path
            )

            // This overload is called without the context or any targeting map.
            NativoSDK.prefetchAdForSection(nativoUrl)
        }

        LogTree.logger.log()
    }

    override fun getViewType(): Int = vt

    override fun getLayout(): Int = R.layout.nativo_native_ad_item

    /**
     * Recycling is allowed because initializeViewBinding clears and re-places the ad on each new
     * view.
     */
    override fun isRecyclable(): Boolean {
        return true
    }

    /**
     * The flag is ignored; every call starts a new request through initAd.
     */
    override fun preFetchAd(isPrefetch: Boolean) {
        initAd()
    }

    /**
     * Worked cases: rendered on TOP_NEWS gives onSelect, rendered elsewhere gives onShow, failed
     * on TOP_NEWS gives onDismiss, and failed elsewhere gives onHide. The screen is read when the
     * callback arrives, not when the ad was requested.
     */
    private fun notifyBufferResolved(rendered: Boolean) {
        if (bufferAdvanced) {
            return
        }
        bufferAdvanced = true
        val isTopNews = CurrentScreenBook.read() == CurrentScreen.TOP_NEWS
        if (rendered && isTopNews) {
            loadedAdContainerListener.onSelect()
        } else if (rendered) {
            loadedAdContainerListener.onShow()
        } else if (isTopNews) {
            loadedAdContainerListener.onDismiss()
        } else {
            loadedAdContainerListener.onHide()
        }
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast holds only if the binding came from initializeViewBinding; any other
        // ViewBinding throws ClassCastException.
        bind(viewBinding as AdLayoutBinding, position)
    }

    /**
     * The theme only sets the root and ad-layout backgrounds; storing the binding afterwards
     * points insertAdInContainer at the most recently bound view.
     */
    fun bind(viewBinding: AdLayoutBinding, position: Int) {
        when (theme) {
            ColorTheme.DAY -> {
                viewBinding.rootView.setBackgroundResource(R.color.white)
                viewBinding.adLayout.setBackgroundResource(R.color.white)
            }
            ColorTheme.NIGHT -> {
                viewBinding.rootView.setBackgroundResource(R.color.black)
                viewBinding.adLayout.setBackgroundResource(R.color.black)
            }
        }
        binding = viewBinding
    }

    /**
     * The binding is stored before insertAdInContainer runs because that method reads it. clearAds
     * empties innerLayout of any earlier ad for this section before the new placement.
     */
    override fun initializeViewBinding(view: View): AdLayoutBinding {
        val viewBinding = AdLayoutBinding.bind(view)
        binding = viewBinding
        NativoSDK.clearAds(nativoUrl, viewBinding.innerLayout)
        insertAdInContainer()
        return viewBinding
    }

    /**
     * Places the section's ad at location 0 with no injectable, then shows the container whether
     * or not an ad was available to place.
     */
    fun insertAdInContainer() {
        binding?.apply {
            val container = adLayout
            LogTree.logger.log()
            NativoSDK.placeAdInView(container, innerLayout, nativoUrl, 0, null)
            container.isVisible = true
        }
    }
}
