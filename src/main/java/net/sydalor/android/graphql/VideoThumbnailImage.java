/*
 * Immutable holder of a __typename and a required video thumbnail image fragment, with equality
 * and hashing over both fields.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.VideoThumbnailImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VideoThumbnailImage {
    public final String typename;
    public final VideoThumbnailImageFragment videoThumbnailImageFragment;

    public VideoThumbnailImage(String typename, VideoThumbnailImageFragment videoThumbnailImageFragment) {
        // The fragment is the argument checked for null here. typename is stored as given, without
        // a check.
        Intrinsics.checkNotNullParameter(videoThumbnailImageFragment, "videoThumbnailImageFragment");
        this.typename = typename;
        this.videoThumbnailImageFragment = videoThumbnailImageFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields are compared with areEqual, so a null typename matches only another null
        // typename.
        if (!(obj instanceof VideoThumbnailImage) || !Intrinsics.areEqual(typename, ((VideoThumbnailImage) obj).typename) || !Intrinsics.areEqual(videoThumbnailImageFragment, ((VideoThumbnailImage) obj).videoThumbnailImageFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = typename.hashCode() * 31;
        // The fragment hash is added directly, since the constructor ensures a fragment: hash =
        // typename.hashCode() * 31 + fragment hash.
        return videoThumbnailImageFragment.hashCode() + hashCode;
    }

    public String toString() {
        return "VideoThumbnailImage(__typename=" + typename + ", " + "videoThumbnailImageFragment=" + videoThumbnailImageFragment + ')';
    }
}
