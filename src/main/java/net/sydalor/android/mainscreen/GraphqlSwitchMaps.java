/*
 * Builds two ordinal-indexed tables once, when the class initializes, so a switch over ListStyle
 * or KitchenSinkDataType can read a small case number from the constant's ordinal. Listed
 * constants get numbers from 1 upward in the order shown. Any constant not listed keeps the array
 * default of 0.
 */
package net.sydalor.android.mainscreen;

import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType;
import com.torvalix.app.core.common.model.graphql.ListStyle;

/**
 * Ordinal lookup tables used by switches over {@link ListStyle} and {@link KitchenSinkDataType}.
 */
public abstract class GraphqlSwitchMaps {
    /**
     * Indexed by ListStyle ordinal; it holds 1 to 19 for the listed styles and 0 for every other
     * style.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$ListStyle;
    /**
     * Indexed by KitchenSinkDataType ordinal; it holds 1 to 12 for the listed types and 0 for
     * every other type.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$KitchenSinkDataType;

    static {
        // The size comes from values().length, so each ordinal of the enum as loaded at run time
        // is a valid index, even if it has constants not listed here.
        int[] listStyles = new int[ListStyle.values().length];
        // If the loaded ListStyle lacks this constant, the NoSuchFieldError is swallowed and only
        // this mapping is lost. The remaining entries are still filled.
        try {
            listStyles[ListStyle.PageListStandardB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.BreakingNewsList.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardDNoCrop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListCarouselB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListCarouselA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListCarouselF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListRightRailA.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListRightRailC.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListHubPeek.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListTrending.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // Default is listed too, so it gets its own case number 14 rather than sharing the 0
            // of unlisted styles.
            listStyles[ListStyle.Default.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PagePromoModuleA.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PagePromoModuleFromListE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.LocalNewsItemStream.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PagePromoModuleFromListETIH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PagePromoModuleFromListNRN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted, once per class
        // initialization.
        $SwitchMap$com$torvalix$app$core$common$model$graphql$ListStyle = listStyles;
        // Same pattern as the styles: each entry is guarded on its own, so one missing type does
        // not stop the rest.
        int[] dataTypes = new int[KitchenSinkDataType.values().length];
        try {
            dataTypes[KitchenSinkDataType.TRENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.RICH_TEXT_MODULE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.GALLERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.SPORTS_POLL_MODULE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.CONTAINER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if GOOGLE_OR_PUBMATIC_AD has ordinal 5, dataTypes[5] becomes 6 and a switch
            // on that type takes the case numbered 6.
            dataTypes[KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.SPONSORED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.NATIVO_AD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.VIDEO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.IFRAME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.HTML_EMBED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypes[KitchenSinkDataType.DATA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$KitchenSinkDataType = dataTypes;
    }
}
