/*
 * Loading this class sets version to 0 and builds an AdRichTextElement ObjectType with three empty
 * lists.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class AdRichTextElementType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("AdRichTextElement", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
