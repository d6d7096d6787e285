/*
 * Holds the VideoPlaylistItem ObjectType, created with empty lists. VideoPlaylistItemFieldType
 * reads it to initialize the class.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class VideoPlaylistItemType {
    public static final ObjectType type = new ObjectType("VideoPlaylistItem", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
