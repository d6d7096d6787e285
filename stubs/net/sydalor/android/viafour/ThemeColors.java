// Stand-in for the unserved comments SDK: the colour settings a comments screen is given (its
// accent colours and its light or dark theme), with the colours the SDK's views read from it.
package net.sydalor.android.viafour;

import android.graphics.Color;

import com.dorvolia.src.model.local.VFTheme;

import java.io.Serializable;

public final class ThemeColors implements Serializable {
    public VFTheme theme;
    public int accentColor;
    public int badgeColor;
    public int loadingColor;
    public int button1Color;
    public int selectionBackground;
    public int backgroundColor;
    public int background;
    public int dividerColor;
    public int[] gradientColors;

    public ThemeColors(int accentColor, int accentLightColor, VFTheme theme) {
        this.accentColor = accentColor;
        this.badgeColor = accentColor;
        this.loadingColor = accentColor;
        this.button1Color = accentColor;
        this.selectionBackground = accentLightColor;
        // The avatars' gradient pairs two of sixteen colours (VFUserAvatarView.applyGradient): the
        // SDK's own avatar colours.
        this.gradientColors = net.sydalor.android.viafoura3.ViafouraConstants.COLORS.clone();
        setTheme(theme);
    }

    /** Switches between the light and the dark theme; the background colours follow it. */
    public void setTheme(VFTheme theme) {
        this.theme = theme;
        boolean dark = theme == VFTheme.dark;
        this.backgroundColor = dark ? Color.BLACK : Color.WHITE;
        this.background = this.backgroundColor;
        this.dividerColor = dark ? Color.DKGRAY : Color.LTGRAY;
    }

    /** The shared palette of the SDK's fixed colours, as the comment menu reaches it. */
    public static ColorPalette shared() {
        return ColorPalette.getInstance();
    }
}
