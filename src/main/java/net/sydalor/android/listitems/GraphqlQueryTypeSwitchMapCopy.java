/*
 * Maps each GraphqlQueryType ordinal to a switch case number from 1 to 7, filled once when the
 * class loads. The order runs PAGE, WEBVIEW, STORY, LIVE_BLOG, UNKNOWN, WEBVIEW_EXTERNAL,
 * SAVED_BOOKMARK. The table is stored in the static final field only at the end.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;

public abstract class GraphqlQueryTypeSwitchMapCopy {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType;

    static {
        // The array is sized from values(), so every ordinal has a slot; a slot that is never
        // assigned stays 0, which no case uses.
        int[] is = new int[GraphqlQueryType.values().length];
        // The assignments are wrapped one by one, so a NoSuchFieldError for one absent constant
        // leaves only that slot at 0.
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
