package net.sydalor.android.itemcallbacks;

/**
 * The type of a feed row that plays a video (FullScreenVideoItem); its callers use it as a type
 * only.
 */
public interface VideoItemCallbacks {
}
