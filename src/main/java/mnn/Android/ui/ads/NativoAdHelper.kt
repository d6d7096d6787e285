/*
 * Loads one Nativo ad for a details screen and puts it into one of three containers, chosen by the
 * type of ad that comes back. startLoadingAd stores the tags and prefetches the ad for the DETAILS
 * section. The SDK then calls onReceiveAd or onFail on this helper, and both lead to placeAd,
 * which places the ad with the same section URL, randomId and tagMap. Click callbacks open a web
 * view or a landing-page activity from the hosting MainActivity. After clear, placeAd returns at
 * once because the fragment reference is gone.
 */
package mnn.Android.ui.ads

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import mnn.Android.api.Repository
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.main.MainActivity
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.ntvcore.NtvAdData
import kotlin.random.Random

class NativoAdHelper(
    private var baseFragment: BaseFragment?,
    private var adContainer: View?,
    private var videoContainer: View?,
    private var containerScrollView: ViewGroup?,
    private var temporaryNativoNoFillView: ViewGroup?
) : SimpleNtvSectionAdapter {
    /**
     * Drawn once from 0 to 9999 and passed as the index in every placeAdInView call this helper
     * makes.
     */
    private val randomId = Random.nextInt(0, 10000)
    /**
     * Replaced by startLoadingAd and sent unchanged to both prefetch and placement.
     */
    var tagMap: HashMap<String, String> = HashMap()

    /**
     * Each value is the key passed to Repository.getNativoAdsUrl; this helper itself only uses
     * DETAILS.
     */
    enum class NativoSection(val value: String) {
        TOP_STORIES("topStories"),
        OTHER_FEED("otherFeed"),
        DETAILS("details")
    }

    /**
     * Static types (NATIVE, CLICK_OUT) use adContainer and make it visible, and the two video
     * types use videoContainer. Any other non-null type keeps adContainer without changing its
     * visibility. A null adData means no fill.
     */
    private fun placeAd(adData: NtvAdData? = null) {
        // Stops placement when the fragment has no view or the helper was cleared.
        if (baseFragment?.view == null)
            return

        var adView = adContainer

        if (adData?.adType == NtvAdData.NtvAdType.NATIVE || adData?.adType == NtvAdData.NtvAdType.CLICK_OUT) {
            // standard static ad shown in container
            adView?.isVisible = true

        } else if (adData?.adType == NtvAdData.NtvAdType.IN_FEED_VIDEO || adData?.adType == NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO) {
            // video ad shown in different container
            adView = videoContainer
            videoContainer?.isVisible = true
        }

        // This check comes after the type checks, so the no-fill view wins whenever adData is
        // null.
        if (adData == null) {
            // no fill
            adView = temporaryNativoNoFillView
        }

        val scrollView = containerScrollView
        if (scrollView != null && adView != null) {
            val inflateResult = NativoSDK.placeAdInView(
                adView,
                scrollView,
                Repository.getNativoAdsUrl(NativoSection.DETAILS),
                randomId,
                this,
                tagMap
            )

            // Only a real ad that fails to place hides its container; the no-fill view is left as
            // it is.
            if (!inflateResult && adData != null) {
                adView.isGone = true
            }
        }
    }

    fun clear() {
        this.baseFragment = null
        this.adContainer = null
    }

    override fun needsDisplayClickOutURL(sectionURL: String?, nativoClickUrl: String) {
        // Expects the fragment's activity to be a MainActivity.
        ChildScreenOpener.openWebViewFragment(baseFragment?.activity as MainActivity, nativoClickUrl)
    }

    /**
     * containerHash falls back to 0 when there is no scroll view.
     */
    override fun needsDisplayLandingPage(sectionUrl: String?, campaignId: Int) {
        (baseFragment?.context as MainActivity).startActivity(
            Intent(baseFragment?.context as MainActivity, NativoWebviewActivity::class.java)
                .putExtra("Nativo.sectionUrl", sectionUrl)
                .putExtra("Nativo.campaignId", campaignId)
                .putExtra("Nativo.containerHash", containerScrollView?.hashCode() ?: 0)
        )
    }

    override fun onFail(sectionUrl: String?, index: Int?) {
        // Calls placeAd with no data, which takes the no-fill path.
        placeAd()
    }

    override fun onReceiveAd(sectionUrl: String?, adData: NtvAdData?, index: Int?) {
        placeAd(adData)
    }

    /**
     * Entry point that initiates API fetch.
     */
    fun startLoadingAd(tags: String) {
        tagMap = hashMapOf("ntv_kv" to tags)
        NativoSDK.prefetchAdForSection(
            Repository.getNativoAdsUrl(NativoSection.DETAILS),
            this,
            tagMap
        )
    }
}
