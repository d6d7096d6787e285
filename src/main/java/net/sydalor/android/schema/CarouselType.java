/*
 * Holds the "Carousel" schema type as a shared descriptor, built once with empty lists when the
 * class is first initialized.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class CarouselType {

    public static final net.sydalor.android.schemamodel.SchemaType carouselDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "Carousel",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
