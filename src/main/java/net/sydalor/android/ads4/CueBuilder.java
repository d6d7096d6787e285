/*
 * Collects a subtitle cue's text, bitmap, alignment, placement and size settings in mutable
 * fields, and build turns the current values into a SubtitleCue; build can be called more than
 * once.
 */
package net.sydalor.android.ads4;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public CharSequence text = null;
    public Bitmap bitmap = null;
    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;
    /**
     * Float settings default to the lowest finite float and int settings to Integer.MIN_VALUE
     * until a caller assigns them.
     */
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public float bitmapHeight = -3.4028235E38f;
    public int windowColor;
    /**
     * Final and fixed to the lowest finite float, so every built cue gets that width.
     */
    public final float width;
    public float shearDegrees;

    public CueBuilder() {
        this.width = -3.4028235E38f;
        this.windowColor = Integer.MIN_VALUE;
    }

    public final SubtitleCue build() {
        CharSequence text = this.text;
        Layout.Alignment textAlignment = this.textAlignment;
        Layout.Alignment multiRowAlignment = this.multiRowAlignment;
        Bitmap bitmap = this.bitmap;
        float line = this.line;
        int lineType = this.lineType;
        int lineAnchor = this.lineAnchor;
        float position = this.position;
        int positionAnchor = this.positionAnchor;
        int textSizeType = this.textSizeType;
        float textSize = this.textSize;
        float bitmapHeight = this.bitmapHeight;
        int windowColor = this.windowColor;
        float shearDegrees = this.shearDegrees;
        float width = this.width;
        // Each call creates a new cue from the current fields, so later changes to the builder do
        // not alter cues already built. Width is passed between bitmapHeight and windowColor, and
        // a trailing 0 is passed last.
        return new SubtitleCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, bitmapHeight, width, windowColor, shearDegrees, 0);
    }
}
