/*
 * Wraps one non-null VideoModel as a ContentState, which ContentRenderer's content body renders
 * through VideoCard.renderVideo. Equality, hash and text form delegate to the model, so wrappers
 * of equal models are equal.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

/**
 * Content wrapper that holds a video.
 */
public final class VideoContent implements ContentState {
    public final VideoModel data;

    /**
     * Constructor for VideoContent.
     *
     * @param data The video model data
     */
    public VideoContent(VideoModel data) {
        // Rejecting null here lets hashCode call data.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VideoContent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(data, ((VideoContent) object).data);
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "Video(data=" + data + ')';
    }
}
