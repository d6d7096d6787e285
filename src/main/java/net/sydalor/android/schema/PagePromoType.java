/*
 * Holds the "PagePromo" schema type as a shared descriptor with empty lists, built once when the
 * class initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class PagePromoType {

    public static final net.sydalor.android.schemamodel.SchemaType pagePromoDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "PagePromo",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
