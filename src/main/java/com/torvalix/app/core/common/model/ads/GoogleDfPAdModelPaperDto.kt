/*
 * Holds one ad slot's settings in a form that can be passed between Android components and turned
 * into a GoogleDfPAdModel. Every property has a default, so an instance can be built from any
 * subset of values. toGoogleDfPAdModel copies each property across by name. Along the way it turns
 * the list properties into persistent lists and converts each AdSizeMapPaperDto with its own
 * toAdSizeMap.
 */
package com.torvalix.app.core.common.model.ads

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.toPersistentList

@Keep
@Parcelize
data class GoogleDfPAdModelPaperDto(
    val adId: String? = null,
    val adIndex: String? = null,
    val adModuleType: String? = null,
    val adRefresh: Int = 0,
    val adSizeMapViews: List<AdSizeMapPaperDto>? = null,
    val adSizeMaps: String? = null,
    val adSizeViews: List<AdSizeData>? = null,
    val adTimeout: Int = 0,
    val ampEnabled: Boolean? = null,
    val ampHeight: Double? = null,
    val gtmModuleTopic: String? = null,
    val gtmModuleStyle: String? = null,
    val gtmModuleName: String? = null,
    val gtmModuleHeadline: String? = null,
    val ampMultiSizeValidation: Boolean? = null,
    val ampSizes: String? = null,
    val ampWidth: Double? = null,
    val enableSticky: Boolean? = null,
    val gamTargetingKey: String? = null,
    val gamTargetingValue: String? = null,
    val hideOnDesktop: Boolean? = null,
    val hideOnMobile: Boolean? = null,
    val outOfPage: Boolean? = null,
    val androidPubmaticId: String? = null,
    val iosPubmaticId: String? = null,
    val sizes: String? = null,
    val slot: String? = null,
    val targetingMap: String? = null,
    val targetingTags: List<String>? = null,
    val primarySection: String? = null,
    val targetingPageType: String? = null,
    val isProduction: Boolean? = null,
    val id: String? = null,
    val category: String? = null,
) : Parcelable {

    /**
     * A null list stays null and is not turned into an empty one, so the target model can still
     * tell a missing list from an empty one. Each list keeps its element order, so [a, b] becomes
     * persistent [a.toAdSizeMap(), b.toAdSizeMap()]. adRefresh and adTimeout are never null and
     * pass through as they are, with 0 when unset.
     */
    fun toGoogleDfPAdModel(): GoogleDfPAdModel = GoogleDfPAdModel(
        adId = adId,
        adIndex = adIndex,
        adModuleType = adModuleType,
        adRefresh = adRefresh,
        adSizeMapViews = adSizeMapViews?.let { views -> views.map { it.toAdSizeMap() }.toPersistentList() },
        adSizeMaps = adSizeMaps,
        adSizeViews = adSizeViews?.let { it.toPersistentList() },
        adTimeout = adTimeout,
        ampEnabled = ampEnabled,
        ampHeight = ampHeight,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        ampMultiSizeValidation = ampMultiSizeValidation,
        ampSizes = ampSizes,
        ampWidth = ampWidth,
        enableSticky = enableSticky,
        gamTargetingKey = gamTargetingKey,
        gamTargetingValue = gamTargetingValue,
        hideOnDesktop = hideOnDesktop,
        hideOnMobile = hideOnMobile,
        outOfPage = outOfPage,
        androidPubmaticId = androidPubmaticId,
        iosPubmaticId = iosPubmaticId,
        sizes = sizes,
        slot = slot,
        targetingMap = targetingMap,
        targetingTags = targetingTags?.let { it.toPersistentList() },
        primarySection = primarySection,
        targetingPageType = targetingPageType,
        isProduction = isProduction,
        id = id,
        category = category
    )
}
