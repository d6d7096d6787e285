/*
 * Loading this class sets version to 0 and builds a RichTextHeading ObjectType whose lists are all
 * empty.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class RichTextHeadingType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("RichTextHeading", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
