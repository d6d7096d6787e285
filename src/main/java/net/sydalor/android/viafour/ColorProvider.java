package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.VFTheme;

/** Resolves a layout settings' text colour: the palette's first text colour of the theme. */
public final class ColorProvider {
    private static final ColorProvider INSTANCE = new ColorProvider();

    public static ColorProvider getInstance() {
        return INSTANCE;
    }

    public int resolve(VFTheme textColor) {
        return ColorPalette.getInstance().getText1Color(textColor);
    }
}
