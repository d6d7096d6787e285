/*
 * Loading this class sets version to 0 and builds a VideoPlaylistModule ObjectType that lists
 * Module_Interface, initializing ModuleInterfaceType first.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

public abstract class VideoPlaylistModuleType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("VideoPlaylistModule", CollectionsKt.emptyList(), CollectionsKt.listOf(ModuleInterfaceType.type), CollectionsKt.emptyList());
    }
}
