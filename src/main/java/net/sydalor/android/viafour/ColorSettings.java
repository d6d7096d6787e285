package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.VFTheme;

/** The colours of a layout settings: the text colour as the theme (light or dark) it is taken for. */
public final class ColorSettings {
    public final VFTheme textColor;

    public ColorSettings(VFTheme textColor) {
        this.textColor = textColor;
    }
}
