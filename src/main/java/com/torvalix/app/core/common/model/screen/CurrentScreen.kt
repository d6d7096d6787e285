/*
 * Names the screens the app can show and maps each one to the ad placement used there.
 */
package com.torvalix.app.core.common.model.screen

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement

@Keep
enum class CurrentScreen {
    TOP_NEWS,
    SECTIONS,
    VIDEO,
    EXPLORE,
    BOOKMARKS,
    SECTION_DETAIL,
    PREFERENCES,
    ARTICLE;

    /**
     * Names mostly match one to one, but SECTION_DETAIL maps to SECTION_PAGE. ARTICLE falls to
     * else and gets NONE, as would any value added later without its own branch.
     */
    fun toScreenTypePlacementAds(): ScreenTypeAdsPlacement {
        return when (this) {
            TOP_NEWS -> ScreenTypeAdsPlacement.TOP_NEWS
            SECTIONS -> ScreenTypeAdsPlacement.SECTIONS
            VIDEO -> ScreenTypeAdsPlacement.VIDEO
            EXPLORE -> ScreenTypeAdsPlacement.EXPLORE
            BOOKMARKS -> ScreenTypeAdsPlacement.BOOKMARKS
            SECTION_DETAIL -> ScreenTypeAdsPlacement.SECTION_PAGE
            PREFERENCES -> ScreenTypeAdsPlacement.PREFERENCES
            else -> ScreenTypeAdsPlacement.NONE
        }
    }
}
