/*
 * Packs tags into comma-joined strings and recurses on the tags that did not fit.
 */
package net.sydalor.android.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public interface TagChunker {
    AppRoutes routes = AppRoutes.instance;

    /**
     * Splits tags into comma-joined strings of fewer than 100 characters each;
     * tags that do not fit are chunked again recursively.
     */
    default List chunkTags(List tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        ArrayList fitting = new ArrayList<>();
        ArrayList overflow = new ArrayList<>();
        ArrayList chunks = new ArrayList<>();
        for (String tag : (List<String>) tags) {
            int length = CollectionsKt.joinToString(fitting, ",", "", "", -1, "...", null).length();
            // The first tag always goes in, even one of 100 or more characters. With three
            // 40-character tags, the second fits (40 + 40 = 80) but the third does not (40 + 81 =
            // 121) and moves to overflow. Later, shorter tags can still fit, so the output order
            // may differ from the input order.
            if (fitting.isEmpty() || tag.length() + length < 100) {
                fitting.add(tag);
                continue;
            }
            overflow.add(tag);
        }
        if (!fitting.isEmpty()) {
            chunks.add(CollectionsKt.joinToString(fitting, ",", "", "", -1, "...", null));
        }
        if (!overflow.isEmpty()) {
            // Each recursive call places at least one tag, so the recursion ends; an empty input
            // returns an empty list.
            chunks.addAll((Collection) chunkTags(overflow));
        }
        return chunks;
    }
}
