/*
 * Builds a table, once when the class loads, that maps each GraphqlQueryType ordinal to a switch
 * case number from 1 to 7. The order runs PAGE, WEBVIEW, STORY, LIVE_BLOG, UNKNOWN,
 * WEBVIEW_EXTERNAL, SAVED_BOOKMARK. The table is published through the static final field only
 * after every assignment has been tried.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;

public abstract class GraphqlQueryTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType;

    static {
        // The array is sized from values(), so every ordinal has a slot; a slot that is never
        // assigned stays 0, which matches no case.
        int[] is = new int[GraphqlQueryType.values().length];
        // Each assignment has its own try, so a constant missing at run time skips only its own
        // entry and leaves the rest of the table intact.
        try {
            is[GraphqlQueryType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.WEBVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.LIVE_BLOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.WEBVIEW_EXTERNAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[GraphqlQueryType.SAVED_BOOKMARK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType = is;
    }
}
