/*
 * Keeps the "PageListModule" schema type, which implements the module interface type, as a shared
 * descriptor that the trending and column container field classes read.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PageListModuleType {

    public static final net.sydalor.android.schemamodel.SchemaType pageListModuleDescriptor;

    static {
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(ModuleInterfaceType.type);
        // Throws NullPointerException naming "implements" on a null list; listOf does not return
        // null.
        Intrinsics.checkNotNull(implementsList, "implements");
        pageListModuleDescriptor = new net.sydalor.android.schemamodel.SchemaType(
                "PageListModule",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
