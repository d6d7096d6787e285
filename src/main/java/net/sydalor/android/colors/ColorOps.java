package net.sydalor.android.colors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The color and text-size helpers the composables call: a color resource read in composition
 * (packed color), and a whole number of sp (packed text unit).
 */
public final class ColorOps {

    private ColorOps() {
    }

    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
