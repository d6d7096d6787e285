package mnn.Android.ui.ads

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import mnn.Android.api.data.story.TagObject
import mnn.Android.extensions.logD
import mnn.Android.ui.BaseFragment

/**
 * Banner ads of the detail screens and the feeds. A detail screen shows a banner under its
 * content when its card allows ads; after a swipe a new banner is requested only when the last
 * one is older than the refresh interval. The banners come from the ad SDK (a stand-in here that
 * serves no ads: the container stays hidden).
 */
class DfpAdHelper(private val fragment: BaseFragment) {

    enum class AdSection(val value: String) {
        HOMEPAGE("homepage"),
        FEED("feed"),
        DETAILS("details")
    }

    private var bannerView: POBBannerView? = null
    private var lastAdTimestamp = 0L
    private var lastSwipeTimestamp = 0L

    fun onCreate(savedInstanceState: Bundle?) {
        lastAdTimestamp = savedInstanceState?.getLong(KEY_LAST_AD) ?: 0L
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(KEY_LAST_AD, lastAdTimestamp)
    }

    fun onResume() {
        bannerView?.resumeAutoRefresh()
    }

    fun onDestroyView() {
        bannerView?.pauseAutoRefresh()
    }

    fun destroy() {
        bannerView?.destroy()
        bannerView = null
    }

    fun saveUserSwipedTimestamp() {
        lastSwipeTimestamp = SystemClock.elapsedRealtime()
    }

    /**
     * Shows (or hides) the banner of the current card below [viewPager] (the content) inside [mainContainer].
     */
    fun showAd(shouldShowAd: Boolean, mainContainer: ViewGroup, viewPager: View) {
        if (!shouldShowAd || fragment.view == null) {
            bannerView?.visibility = View.GONE
            return
        }
        val banner = bannerView ?: POBBannerView(mainContainer.context).also {
            it.visibility = View.GONE
            mainContainer.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            bannerView = it
        }
        loadInto(banner, AdSection.DETAILS.value, 0)
        lastAdTimestamp = SystemClock.elapsedRealtime()
    }

    fun handleAdsAfterSwipe(shouldShowAd: Boolean, viewPager: View) {
        if (!shouldShowAd) {
            bannerView?.visibility = View.GONE
            return
        }
        val banner = bannerView ?: return
        if (lastSwipeTimestamp - lastAdTimestamp >= REFRESH_INTERVAL_MS) {
            loadInto(banner, AdSection.DETAILS.value, 0)
            lastAdTimestamp = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        private const val KEY_LAST_AD = "DfpAdHelper.lastAdTimestamp"
        private const val REFRESH_INTERVAL_MS = 30_000L
        private const val PUBLISHER_ID = "mnn.Android"

        /**
         * Loads a feed banner into [container]; [itemView] is shown once an ad arrives.
         */
        fun loadBannerAd(context: Context, container: FrameLayout, itemView: View, adUnitIdIndex: Int,
                         adSection: AdSection, feedTags: List<TagObject>, contentUrl: String) {
            container.removeAllViews()
            val banner = POBBannerView(context)
            container.addView(banner)
            banner.init(PUBLISHER_ID, 0, "${adSection.value}_$adUnitIdIndex", null)
            banner.getImpression()?.setCustomParam(mapOf("tags" to feedTags.map { it.name }, "url" to listOf(contentUrl)))
            banner.setListener(object : POBBannerView.POBBannerViewListener() {
                override fun onAdReceived(view: POBBannerView) {
                    itemView.visibility = View.VISIBLE
                }

                override fun onAdFailed(view: POBBannerView, error: POBError) {
                    logD("feed ad not loaded: $error")
                    itemView.visibility = View.GONE
                }
            })
            banner.loadAd()
        }

        private fun loadInto(banner: POBBannerView, adUnit: String, index: Int) {
            banner.init(PUBLISHER_ID, 0, "${adUnit}_$index", null)
            banner.setListener(object : POBBannerView.POBBannerViewListener() {
                override fun onAdReceived(view: POBBannerView) {
                    view.visibility = View.VISIBLE
                }

                override fun onAdFailed(view: POBBannerView, error: POBError) {
                    view.visibility = View.GONE
                }
            })
            banner.loadAd()
        }
    }
}
