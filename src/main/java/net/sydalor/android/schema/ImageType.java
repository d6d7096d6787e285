/*
 * Holds the "Image" schema type as a shared descriptor, built once with empty lists when the class
 * initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class ImageType {

    public static final net.sydalor.android.schemamodel.SchemaType imageDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "Image",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
