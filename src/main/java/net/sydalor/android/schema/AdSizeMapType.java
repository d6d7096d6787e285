/*
 * Holds the AdSizeMap ObjectType, built with three empty lists when the class initializes.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class AdSizeMapType {
    public static final ObjectType type = new ObjectType("AdSizeMap", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
