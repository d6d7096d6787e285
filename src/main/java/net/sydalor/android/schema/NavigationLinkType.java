/*
 * Loading this class sets version to 0 and builds a NavigationLink ObjectType whose lists are all
 * empty.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class NavigationLinkType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("NavigationLink", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
