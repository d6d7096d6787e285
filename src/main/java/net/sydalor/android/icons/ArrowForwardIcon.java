package net.sydalor.android.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The forward arrow icon, built by its first user and kept here for the later ones. */
public final class ArrowForwardIcon {
    public static ImageVector cachedVector;

    private ArrowForwardIcon() {
    }
}
