/*
 * toGoogleDfPAdModel is the short form and buildGoogleDfPAdModel does the work. Module values are
 * passed across as they are, while the nested size fragments become AdSizeMap and AdSizeData
 * values and are frozen into immutable lists. No state is kept, and each call builds a new model.
 */
package net.sydalor.android.mapping

import com.torvalix.app.core.common.model.ads.AdSizeData
import com.torvalix.app.core.common.model.ads.AdSizeMap
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.fragment.AdSizeFragment
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps the content API's Google ad module to the ad model: the module's fields one to one, its
 * size maps and sizes as model lists, and the page's targeting values given by the caller.
 */
object GoogleDfPAdModelMapper {

    /**
     * For callers without page context: the targeting tags, primary section, page type, production
     * flag, id and category all reach the model as null.
     */
    @JvmStatic
    fun toGoogleDfPAdModel(fragment: GoogleDfPAdModuleFragment): GoogleDfPAdModel =
        buildGoogleDfPAdModel(fragment, null, null, null, null, null, null)

    /**
     * The six page values go into the model unchanged and are not read here. In adSizeMapViews,
     * null views and null sizes inside each view are dropped, so two views, one of them null, give
     * a one-entry list. A null outer list or a null size list stays null rather than becoming
     * empty. adSizeMaps is passed across as it is.
     */
    @JvmStatic
    fun buildGoogleDfPAdModel(
        fragment: GoogleDfPAdModuleFragment,
        targetingTags: ImmutableList<String>?,
        primarySection: String?,
        targetingPageType: String?,
        isProduction: Boolean?,
        id: String?,
        category: String?,
    ): GoogleDfPAdModel = GoogleDfPAdModel(
        adId = fragment.adId,
        adIndex = fragment.adIndex,
        adModuleType = fragment.adModuleType,
        adRefresh = fragment.adRefresh,
        adSizeMapViews = fragment.adSizeMapViews?.filterNotNull()?.map { view ->
            AdSizeMap(
                view.adSizeMapFragment.minimumWindowSize,
                view.adSizeMapFragment.adSizes?.filterNotNull()?.map { it.adSizeFragment.toAdSizeData() }?.toImmutableList(),
            )
        }?.toImmutableList(),
        adSizeMaps = fragment.adSizeMaps,
        adSizeViews = fragment.adSizeViews?.map { it.adSizeFragment.toAdSizeData() }?.toImmutableList(),
        adTimeout = fragment.adTimeout,
        ampEnabled = fragment.ampEnabled,
        ampHeight = fragment.ampHeight,
        gtmModuleTopic = fragment.gtmModuleTopic,
        gtmModuleStyle = fragment.gtmModuleStyle,
        gtmModuleName = fragment.gtmModuleName,
        gtmModuleHeadline = fragment.gtmModuleHeadline,
        ampMultiSizeValidation = fragment.ampMultiSizeValidation,
        ampSizes = fragment.ampSizes,
        ampWidth = fragment.ampWidth,
        enableSticky = fragment.enableSticky,
        gamTargetingKey = fragment.gamTargetingKey,
        gamTargetingValue = fragment.gamTargetingValue,
        hideOnDesktop = fragment.hideOnDesktop,
        hideOnMobile = fragment.hideOnMobile,
        outOfPage = fragment.outOfPage,
        androidPubmaticId = fragment.androidPubmaticId,
        iosPubmaticId = fragment.iosPubmaticId,
        sizes = fragment.sizes,
        slot = fragment.slot,
        targetingMap = fragment.targetingMap,
        targetingTags = targetingTags,
        primarySection = primarySection,
        targetingPageType = targetingPageType,
        isProduction = isProduction,
        id = id,
        category = category,
    )

    /**
     * Passes label, height and width in AdSizeData's constructor order; both the size map views
     * and the plain size views use it.
     */
    private fun AdSizeFragment.toAdSizeData(): AdSizeData = AdSizeData(label, height, width)
}
