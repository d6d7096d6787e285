/*
 * Holds the "TopStories" schema type as a shared descriptor with empty lists, built once when this
 * class initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class TopStoriesType {

    public static final net.sydalor.android.schemamodel.SchemaType topStoriesDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "TopStories",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
