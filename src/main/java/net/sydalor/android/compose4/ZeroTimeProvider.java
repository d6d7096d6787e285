/*
 * Singleton default factory that returns a new ColorFilter2 on each call, built from the same
 * color integer that DefaultValueProvider kind 0 uses for its brush.
 */
package net.sydalor.android.compose4;

public final class ZeroTimeProvider implements kotlin.jvm.functions.Function0 {
    public static final ZeroTimeProvider INSTANCE = new ZeroTimeProvider();

    @Override
    public final Object invoke() {
        long color = net.sydalor.android.graphics.ColorValues.fromArgb(1308617531);
        return new net.sydalor.android.graphics.ColorFilter2(color);
    }
}
