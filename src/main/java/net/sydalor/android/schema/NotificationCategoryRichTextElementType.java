/*
 * Loading this class sets version to 0 and builds a NotificationCategoryRichTextElement
 * ObjectType. All three of its lists are empty.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class NotificationCategoryRichTextElementType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("NotificationCategoryRichTextElement", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
