/*
 * Loading this class sets version to 0 and builds an HtmlString ObjectType with three empty lists.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class HtmlStringType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("HtmlString", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
