/*
 * Compose restart lambda that re-issues ImageKt.ApImageWithRatio with ten values captured at
 * construction. invoke casts its first argument to Composer and unboxes the second only so that a
 * null fails fast with NullPointerException. It returns Unit.INSTANCE.
 */
package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ApImageContentLambda implements Function2 {
    public final ApImage image;
    public final Modifier style;
    public final boolean enabled;
    /**
     * Holds the RoundedCornerShape passed in as curve, despite the name alignment.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape alignment;
    public final Integer tint;
    public final boolean isVisible;
    public final Float alpha;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int width;
    public final int height;

    public ApImageContentLambda(ApImage apImage, Modifier style, boolean enabled, androidx.compose.foundation.shape.RoundedCornerShape curve, Integer tint, boolean isVisible, Float alpha, kotlin.jvm.functions.Function0 onClick, int width, int height) {
        this.image = apImage;
        this.style = style;
        this.enabled = enabled;
        this.alignment = curve;
        this.tint = tint;
        this.isVisible = isVisible;
        this.alpha = alpha;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // width and height fill the two positional slots after the composer. width gets bit 0 set
        // and goes through ComposerUtils.updateChangedFlags, while height is forwarded unchanged.
        // Both act as flag words, not sizes, so keep them in these positions.
        ImageKt.ApImageWithRatio(this.image, this.style, this.enabled, this.alignment, this.tint, this.isVisible, this.alpha, this.onClick, composer, ComposerUtils.updateChangedFlags(this.width | 1), this.height);
        return Unit.INSTANCE;
    }
}
