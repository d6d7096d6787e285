/*
 * Loading this class sets version to 0 and builds a SearchResults ObjectType implementing
 * Module_Interface, which initializes ModuleInterfaceType first.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class SearchResultsType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("SearchResults", CollectionsKt.emptyList(), CollectionsKt.listOf(ModuleInterfaceType.type), CollectionsKt.emptyList());
    }
}
