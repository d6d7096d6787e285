/*
 * Holds the GallerySlide ObjectType, created with three empty lists during class initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class GallerySlideType {
    public static final ObjectType type = new ObjectType("GallerySlide", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
