package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material 3's Icon as the compiled composables call it: a painter (iconPainter) or an image vector (icon),
 * the content description, modifier and packed tint, then the composer, the change word and the
 * default mask.
 */
public final class MaterialIcon {

    private MaterialIcon() {
    }

    public static void iconPainter(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        MaterialCalls.iconPainter(painter, contentDescription, modifier, tint, mask, composer, 0);
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int mask) {
        MaterialCalls.icon(imageVector, contentDescription, modifier, tint, mask, composer, 0);
    }
}
