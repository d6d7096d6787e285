/*
 * Compose restart lambda that re-runs ImageKt.Placeholder with its captured width, height,
 * modifier and corner shape. It throws NullPointerException when the Integer argument is null and
 * returns Unit.INSTANCE.
 */
package net.sydalor.android.image2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class PlaceholderLambda implements Function2 {
    public final float width;
    public final float height;
    public final Modifier style;
    /**
     * Holds the RoundedCornerShape passed in as curve.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape alignment;
    public final int flags;

    public PlaceholderLambda(float width, float height, Modifier modifier, androidx.compose.foundation.shape.RoundedCornerShape curve, int changed) {
        this.width = width;
        this.height = height;
        this.style = modifier;
        this.alignment = curve;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags, with bit 0 set and passed through ComposerUtils.updateChangedFlags,
        // become the single changed word after the composer.
        ImageKt.Placeholder(this.width, this.height, this.style, this.alignment, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
