/*
 * Holds the "SponsoredAd" schema type as a shared descriptor with empty lists, built once when
 * this class initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

public abstract class SponsoredAdType {

    public static final net.sydalor.android.schemamodel.SchemaType sponsoredAdDescriptor = new net.sydalor.android.schemamodel.SchemaType(
            "SponsoredAd",
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            1);
}
