/*
 * Holds the "Icon" schema type as one shared descriptor with empty lists, read by the title icon
 * field classes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class IconElement {

    public static final net.sydalor.android.schemamodel.SchemaType iconElementDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "Icon",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
