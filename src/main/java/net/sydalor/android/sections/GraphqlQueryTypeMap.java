/*
 * Builds a table, indexed by GraphqlQueryType ordinal, that gives each listed constant a case
 * number from 1 to 7, so a switch can branch on a plain int.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;

// Lookup table for switches over GraphqlQueryType ordinals
public abstract class GraphqlQueryTypeMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType;

    static {
        // The array is sized from values().length, so each ordinal that exists at runtime is a
        // valid index. Any constant not listed keeps 0, which matches no case.
        int[] ordinals = new int[GraphqlQueryType.values().length];
        // Each NoSuchFieldError is caught on its own, so a constant missing at runtime leaves its
        // slot at 0 and the class still loads.
        try {
            ordinals[GraphqlQueryType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.WEBVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.LIVE_BLOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.WEBVIEW_EXTERNAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GraphqlQueryType.SAVED_BOOKMARK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType = ordinals;
    }
}
