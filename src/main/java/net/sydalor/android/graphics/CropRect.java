package net.sydalor.android.graphics;

/**
 * A crop region of a thumbnail sprite, read from the "#xywh=x,y,width,height" fragment of a
 * WebVTT thumbnails cue.
 */
public final class CropRect {
    public int x;
    public int y;
    public int width;
    public int height;
}
