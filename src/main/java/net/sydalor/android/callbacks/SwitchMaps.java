/*
 * Builds four lookup tables when the class loads, one per enum type. Each table turns a constant's
 * ordinal into a small case number starting at 1. Constants not listed keep the default 0, so
 * looking up any ListType other than LiveBlogItemStream gives 0.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.ListStyle;
import com.torvalix.app.core.common.model.graphql.enums.ListType;
import com.torvalix.app.core.common.model.screen.CurrentScreen;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$enums$ListType;
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType;
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen;
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$ListStyle;

    static {
        // Each table is sized to the enum's constant count read at run time, so every valid
        // ordinal is a legal index.
        int[] listTypes = new int[ListType.values().length];
        try {
            // A NoSuchFieldError means the constant is absent from the enum at run time; that one
            // entry is skipped and the rest of the table is still filled.
            listTypes[ListType.LiveBlogItemStream.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$enums$ListType = listTypes;
        int[] queryTypes = new int[GraphqlQueryType.values().length];
        try {
            // Numbers follow listing order: PAGE gives 1, WEBVIEW 2, STORY 3, WEBVIEW_EXTERNAL 4,
            // and every other query type 0.
            queryTypes[GraphqlQueryType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            queryTypes[GraphqlQueryType.WEBVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            queryTypes[GraphqlQueryType.STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            queryTypes[GraphqlQueryType.WEBVIEW_EXTERNAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType = queryTypes;
        int[] screens = new int[CurrentScreen.values().length];
        try {
            // TOP_NEWS maps to 1, SECTION_DETAIL to 2, EXPLORE to 3, and every other screen to 0.
            screens[CurrentScreen.TOP_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screens[CurrentScreen.SECTION_DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screens[CurrentScreen.EXPLORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$screen$CurrentScreen = screens;
        int[] listStyles = new int[ListStyle.values().length];
        try {
            listStyles[ListStyle.BreakingNewsList.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listStyles[ListStyle.PageListStandardH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$ListStyle = listStyles;
    }
}
