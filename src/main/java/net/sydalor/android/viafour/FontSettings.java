package net.sydalor.android.viafour;

import android.graphics.Typeface;

/** The fonts of a layout settings: the typeface its texts are set in. */
public final class FontSettings {
    public final Typeface typeface;

    public FontSettings(Typeface typeface) {
        this.typeface = typeface;
    }
}
