/*
 * Holds the "DataLayer" schema type as a shared descriptor with empty lists, built once on this
 * class's first initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class DataLayerType {

    public static final net.sydalor.android.schemamodel.SchemaType dataLayerDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "DataLayer",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
