/*
 * Holds the "PollDropDown" schema type as a shared descriptor with empty lists, built once on
 * first class initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class PollDropDownType {

    public static final net.sydalor.android.schemamodel.SchemaType pollDropDownDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "PollDropDown",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
