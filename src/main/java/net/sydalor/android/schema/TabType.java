/*
 * Holds the "Tab" schema type as a shared descriptor with empty lists, built once when the class
 * initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class TabType {

    public static final net.sydalor.android.schemamodel.SchemaType tabDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "Tab",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
