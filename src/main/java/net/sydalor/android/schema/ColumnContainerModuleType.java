/*
 * Builds the "ColumnContainer" schema type, which implements the module interface type, in the
 * static initializer run on the first read of columnContainerModuleTypeId.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ColumnContainerModuleType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int columnContainerModuleTypeId;

    static {
        columnContainerModuleTypeId = 0;
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(ModuleInterfaceType.type);
        // Throws NullPointerException naming "implements" on a null list; listOf never returns
        // null, so this check passes.
        Intrinsics.checkNotNull(implementsList, "implements");
        new net.sydalor.android.schemamodel.SchemaType(
                "ColumnContainer",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
