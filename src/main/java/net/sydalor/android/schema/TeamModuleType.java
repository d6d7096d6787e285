/*
 * Builds the "TeamModule" schema type, which implements the module interface type, in the static
 * initializer run on the first read of teamModuleTypeId.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TeamModuleType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int teamModuleTypeId;

    static {
        teamModuleTypeId = 0;
        // Reading ModuleInterfaceType.type runs that class's initializer first if it has not run
        // yet.
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(ModuleInterfaceType.type);
        Intrinsics.checkNotNull(implementsList, "implements");
        new net.sydalor.android.schemamodel.SchemaType(
                "TeamModule",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
