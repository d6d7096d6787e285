package net.sydalor.android.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built by their first user and kept here for the later ones. */
public final class IconCache {
    public static ImageVector arrowForward;
    public static ImageVector visibility;
    public static ImageVector visibilityOff;

    private IconCache() {
    }
}
