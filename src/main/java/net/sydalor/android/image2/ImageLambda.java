/*
 * Compose restart lambda that replays ImageKt.ImageOverlay with seventeen captured values. The
 * first fourteen go through in field order, then the composer, then paddingEnd, paddingBottom and
 * flags as the three int flag words. invoke returns Unit.INSTANCE after a NullPointerException
 * check on its Integer argument.
 */
package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    /**
     * Holds the RoundedCornerShape given as curve.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape alignment;
    public final boolean enabled;
    public final Modifier style;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String label;
    public final Integer minWidth;
    public final Integer minHeight;
    public final float elevation;
    public final float shape;
    public final String contentDescription;
    public final ApImage image;
    /**
     * paddingStart and paddingTop are ordinary int arguments placed just before the composer.
     * Unlike the three int fields after them, they get no flag processing.
     */
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int flags;

    /**
     * Parameter order matches field order one for one, so position alone decides where each value
     * lands.
     */
    public ImageLambda(androidx.compose.foundation.shape.RoundedCornerShape curve, boolean enabled, Modifier style, boolean selected, kotlin.jvm.functions.Function0 onClick, String label, Integer minWidth, Integer minHeight, float elevation, float shape, String contentDescription, ApImage apImage, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int flags) {
        this.alignment = curve;
        this.enabled = enabled;
        this.style = style;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.image = apImage;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // paddingEnd, not flags, becomes the first changed-flags word with bit 0 set.
        // paddingBottom goes through ComposerUtils.updateChangedFlags unchanged, and flags is passed last as it is. Keep this
        // positional order when editing, since the field names do not follow it.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.paddingEnd | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.paddingBottom);
        // Same-typed neighbours, such as the floats elevation and shape or the Integers minWidth
        // and minHeight, can be swapped without a compile error. Check each position against
        // ImageOverlay when editing.
        ImageKt.ImageOverlay(this.alignment, this.enabled, this.style, this.selected, this.onClick, this.label, this.minWidth, this.minHeight, this.elevation, this.shape, this.contentDescription, this.image, this.paddingStart, this.paddingTop, composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
