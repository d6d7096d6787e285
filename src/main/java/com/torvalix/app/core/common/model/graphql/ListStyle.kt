/*
 * Parcelable list layout styles written in PascalCase, ending with Default, and @Keep preserves
 * their names under code shrinking.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class ListStyle : Parcelable {
    PageListStandardB,
    PageListStandardD,
    PageListStandardE,
    PageListStandardH,
    BreakingNewsList,
    PageListCarouselA,
    PageListCarouselB,
    PageListCarouselF,
    PageListRightRailA,
    PageListRightRailC,
    PageListHubPeek,
    PagePromoModuleA,
    PagePromoModuleFromListE,
    PagePromoModuleFromListETIH,
    PagePromoModuleFromListNRN,
    PageListStandardDNoCrop,
    PageListTrending,
    LocalNewsItemStream,
    /**
     * Default is declared last, so any constant added above it changes its ordinal.
     */
    Default;
}
