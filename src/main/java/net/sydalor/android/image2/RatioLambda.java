/*
 * Composable lambda that draws ImageKt.Placeholder with its captured size, modifier and corner
 * shape, but only when Composer.shouldExecute allows. Otherwise it skips the group so the previous
 * output stays.
 */
package net.sydalor.android.image2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class RatioLambda implements Function2 {
    public final float width;
    public final float height;
    public final Modifier style;
    public final androidx.compose.foundation.shape.RoundedCornerShape alignment;

    public RatioLambda(float width, float height, Modifier modifier, androidx.compose.foundation.shape.RoundedCornerShape curve) {
        this.width = width;
        this.height = height;
        this.style = modifier;
        this.alignment = curve;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first shouldExecute argument is false only when the low two bits equal 2. For
        // example, 2 or 6 gives false, while 0, 1 or 3 gives true; bit 0 is passed separately.
        boolean changed = (intValue & 3) != 2;
        Composer impl = composer;
        if (impl.shouldExecute(changed, intValue & 1)) {
            float width = this.width;
            float height = this.height;
            Modifier modifier = this.style;
            androidx.compose.foundation.shape.RoundedCornerShape curve = this.alignment;
            // Passes 0 as the changed word, unlike PlaceholderLambda, which forwards its stored
            // flags.
            ImageKt.Placeholder(width, height, modifier, curve, impl, 0);
        } else {
            // When the body is not run, skipToGroupEnd moves the composer past this group's slots.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
