package net.sydalor.android.video;

/**
 * Content that can be shown: a video, HTML or a set of images.
 */
public interface ContentState {
    // Marker interface for content types
}
