/*
 * Holds the settings of one ad slot in an article: most fields arrive nullable and unchecked,
 * while the targeting and identity fields after them have defaults, so callers may leave them out.
 * As a plain class rather than a data class it gets no generated equals or toString, so toString
 * is written out by hand.
 */
package com.torvalix.app.ui.article.data.model

/**
 * targetingTags is the only var and its list is mutable, so tags can be added or the whole list
 * swapped after construction; each instance gets its own default empty list.
 */
class ArticleGoogleAd(
    val adId: String?,
    val adIndex: String?,
    val adModuleType: String?,
    val adRefresh: Int,
    val adSizeMaps: String?,
    val adTimeout: Int,
    val ampEnabled: Boolean?,
    val ampHeight: Double?,
    val ampMultiSizeValidation: Boolean?,
    val ampSizes: String?,
    val ampWidth: Double?,
    val enableSticky: Boolean?,
    val gamTargetingKey: String?,
    val gamTargetingValue: String?,
    val hideOnDesktop: Boolean?,
    val hideOnMobile: Boolean?,
    val outOfPage: Boolean?,
    val androidPubmaticId: String?,
    val sizes: String?,
    val slot: String?,
    val targetingMap: String?,

    var targetingTags: MutableList<String> = mutableListOf(),
    val primarySection: String = "",
    val targetingPageType: String = "",

    val isProduction: Boolean = false,
    val id: String = ""
) : BaseArticleAds() {

    override fun toString(): String {
        return "ArticleGoogleAd(adId=$adId, adIndex=$adIndex, adModuleType=$adModuleType, adRefresh=$adRefresh, " +
            "adSizeMaps=$adSizeMaps, adTimeout=$adTimeout, ampEnabled=$ampEnabled, ampHeight=$ampHeight, " +
            "ampMultiSizeValidation=$ampMultiSizeValidation, ampSizes=$ampSizes, ampWidth=$ampWidth, " +
            "enableSticky=$enableSticky, gamTargetingKey=$gamTargetingKey, gamTargetingValue=$gamTargetingValue, " +
            "hideOnDesktop=$hideOnDesktop, hideOnMobile=$hideOnMobile, outOfPage=$outOfPage, " +
            "androidPubmaticId=$androidPubmaticId, sizes=$sizes, slot=$slot, targetingMap=$targetingMap, " +
            "targetingTags=$targetingTags, primarySection='$primarySection', " +
            "targetingPageType='$targetingPageType', isProduction=$isProduction, id='$id')"
    }
}
