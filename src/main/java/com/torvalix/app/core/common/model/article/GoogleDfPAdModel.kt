/*
 * Holds the ad slot settings for one article ad as an immutable, parcelable value that extends
 * BaseArticleAds. Nearly every field is nullable; only adRefresh and adTimeout are non-null and
 * default to 0, so an instance can be built from any subset of values. Its one method copies each
 * field into a GoogleDfPAdModelPaperDto.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.ads.AdSizeData
import com.torvalix.app.core.common.model.ads.AdSizeMap
import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto
import kotlinx.parcelize.Parcelize
import kotlinx.collections.immutable.ImmutableList

@Keep
@Parcelize
data class GoogleDfPAdModel(
    val adId: String? = null,
    val adIndex: String? = null,
    val adModuleType: String? = null,
    val adRefresh: Int = 0,
    val adSizeMapViews: ImmutableList<AdSizeMap>? = null,
    val adSizeMaps: String? = null,
    val adSizeViews: ImmutableList<AdSizeData>? = null,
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
    val targetingTags: ImmutableList<String>? = null,
    val primarySection: String? = null,
    val targetingPageType: String? = null,
    val isProduction: Boolean? = null,
    val id: String? = null,
    val category: String? = null
) : Parcelable, BaseArticleAds() {

    /**
     * Converts a [GoogleDfPAdModel] to [GoogleDfPAdModelPaperDto]
     */
    fun toGoogleDfPAdModelPaperDto(): GoogleDfPAdModelPaperDto {
        // Arguments are passed by position, so their order must match the DTO constructor exactly;
        // many neighbours are Strings or Booleans, and swapping two of those would still compile.
        // A null list stays null through ?. and is not turned into an empty list. Each
        // adSizeMapViews item is converted with toAdSizeMapPaperDto, while adSizeViews and
        // targetingTags keep their elements and only become plain lists; for example, tags ("a",
        // "b") become List ["a", "b"].
        return GoogleDfPAdModelPaperDto(
            adId,
            adIndex,
            adModuleType,
            adRefresh,
            adSizeMapViews?.map { item -> item.toAdSizeMapPaperDto() }?.toList(),
            adSizeMaps,
            adSizeViews?.toList(),
            adTimeout,
            ampEnabled,
            ampHeight,
            gtmModuleTopic,
            gtmModuleStyle,
            gtmModuleName,
            gtmModuleHeadline,
            ampMultiSizeValidation,
            ampSizes,
            ampWidth,
            enableSticky,
            gamTargetingKey,
            gamTargetingValue,
            hideOnDesktop,
            hideOnMobile,
            outOfPage,
            androidPubmaticId,
            iosPubmaticId,
            sizes,
            slot,
            targetingMap,
            targetingTags?.toList(),
            primarySection,
            targetingPageType,
            isProduction,
            id,
            category
        )
    }
}
