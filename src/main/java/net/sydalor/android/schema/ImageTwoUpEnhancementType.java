/*
 * Builds the "ImageTwoUpEnhancement" schema type with empty lists inside the static initializer,
 * which runs once, on the first read of imageTwoUpEnhancementTypeId by the story or live blog body
 * field classes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class ImageTwoUpEnhancementType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int imageTwoUpEnhancementTypeId;

    static {
        imageTwoUpEnhancementTypeId = 0;
        new net.sydalor.android.schemamodel.SchemaType(
                "ImageTwoUpEnhancement",
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                1);
    }
}
