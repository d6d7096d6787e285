package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

/**
 * Union "VideoPlaylistItemField" with a single member type.
 */
public abstract class VideoPlaylistItemFieldType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        ObjectType videoPlaylistItem = VideoPlaylistItemType.type;
        // VideoPlaylistItemType is initialized first by the read above.
        type = new UnionType("VideoPlaylistItemField");
    }
}
