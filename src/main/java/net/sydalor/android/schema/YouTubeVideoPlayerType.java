/*
 * Loading this class sets version to 0 and builds a YouTubeVideoPlayer ObjectType. It lists
 * VideoPlayerInterface.type as its interface.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public  abstract class YouTubeVideoPlayerType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("YouTubeVideoPlayer", CollectionsKt.emptyList(), CollectionsKt.listOf(VideoPlayerInterface.type), CollectionsKt.emptyList());
    }
}
