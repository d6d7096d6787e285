/*
 * Holds the Html5AudioPlayer ObjectType, created with three empty lists during class
 * initialization.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class Html5AudioPlayerType {
    public static final ObjectType type = new ObjectType("Html5AudioPlayer", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
