/*
 * Builds the "FacebookUrl" schema type, declared as implementing the external content interface
 * type, during the static initializer run on the first read of facebookUrlTypeId.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FacebookUrlType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int facebookUrlTypeId;

    static {
        facebookUrlTypeId = 0;
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(ExternalContentInterface.externalContentInterfaceDescriptor);
        // Throws NullPointerException naming "implements" on a null list; listOf never returns
        // null.
        Intrinsics.checkNotNull(implementsList, "implements");
        new net.sydalor.android.schemamodel.SchemaType(
                "FacebookUrl",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
