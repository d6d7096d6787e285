/*
 * Keeps the "IframeModule" schema type, which implements the module interface type, as a shared
 * descriptor built in the static initializer.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class IframeModuleType {

    public static final net.sydalor.android.schemamodel.SchemaType iframeModuleDescriptor;

    static {
        // Reading ModuleInterfaceType.type runs that class's initializer first if it has not run.
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(ModuleInterfaceType.type);
        Intrinsics.checkNotNull(implementsList, "implements");
        iframeModuleDescriptor = new net.sydalor.android.schemamodel.SchemaType(
                "IframeModule",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
