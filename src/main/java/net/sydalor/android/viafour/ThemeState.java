/*
 * Bundles ThemeColors with a TypefaceSet and a tag; the no-argument constructor leaves all three
 * fields null.
 */
package net.sydalor.android.viafour;

import java.io.Serializable;

public final class ThemeState implements Serializable {
    public TypefaceSet fonts;
    public Object tag;
    public ThemeColors source;

    public ThemeState(ThemeColors colors) {
        source = colors;
        fonts = new TypefaceSet();
        tag = null;
    }

    public ThemeState() {
    }
}
