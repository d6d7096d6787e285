/*
 * Holds the "ExternalContent_Interface" schema type, built with 0 as its last argument rather than
 * 1; the external content and URL types list it as implemented.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class ExternalContentInterface {

    public static final net.sydalor.android.schemamodel.SchemaType externalContentInterfaceDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "ExternalContent_Interface",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            0);
}
