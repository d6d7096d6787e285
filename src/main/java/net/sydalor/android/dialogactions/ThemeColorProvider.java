/*
 * Zero-argument function that resolves the theme's colorPrimary attribute from the stored context.
 * Mode 0 returns the resolved color as is. Any other mode returns the same red, green and blue
 * with alpha fixed at 30, because 255 times 0.12 is 30.6, which the int cast truncates.
 */
package net.sydalor.android.dialogactions;

import android.content.Context;
import android.graphics.Color;

import mnn.Android.R;

public final class ThemeColorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final Context context;
    public ThemeColorProvider(Context context, int mode) {
        super(0);

        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                return net.sydalor.android.vf.a.c(context, null, R.attr.colorPrimary, null, 10);
            }
            default -> {
                // Primary color at 12% alpha
                final Integer primaryColor = net.sydalor.android.vf.a.c(context, null, R.attr.colorPrimary, null, 10);
                // Only the red, green and blue channels of the theme color are kept, so any alpha
                // it had is replaced by 30.
                return Color.argb((int) (255 * 0.12F), Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));
            }
        }

    }
}
