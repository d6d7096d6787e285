/*
 * Builds the "JwVideoPlayer" schema type, declared as implementing the video player interface
 * type, in the static initializer run on the first read of jwVideoPlayerTypeId.
 */
package net.sydalor.android.schema;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class JwVideoPlayerType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int jwVideoPlayerTypeId;

    static {
        jwVideoPlayerTypeId = 0;
        // Reading the video player interface descriptor initializes that class first if needed.
        List<net.sydalor.android.schemamodel.SchemaType> implementsList = CollectionsKt.listOf(VideoPlayerInterface.videoPlayerInterfaceDescriptor);
        Intrinsics.checkNotNull(implementsList, "implements");
        new net.sydalor.android.schemamodel.SchemaType(
                "JwVideoPlayer",
                CollectionsKt.emptyList(),
                implementsList,
                CollectionsKt.emptyList(),
                1);
    }
}
