/*
 * Holds the "LinkEnhancement" schema type as a shared descriptor with empty lists; the infobox and
 * body field classes read it.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class LinkEnhancementType {

    public static final net.sydalor.android.schemamodel.SchemaType linkEnhancementDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "LinkEnhancement",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
