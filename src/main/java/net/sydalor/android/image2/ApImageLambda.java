/*
 * Compose restart lambda that replays ImageKt.ApImageContent with fifteen captured values: twelve
 * display arguments and three int flag words. invoke casts its first argument to Composer, throws
 * NullPointerException if the Integer argument is null, and returns Unit.INSTANCE.
 */
package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ApImageLambda implements Function2 {
    public final float width;
    public final float height;
    public final ApImage image;
    public final Modifier style;
    public final Integer tint;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Integer alignment;
    public final androidx.compose.foundation.shape.RoundedCornerShape scale;
    public final boolean clip;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int mask;
    public final int padding;

    /**
     * Field names differ from parameter names. placeholderRes goes to tint, contentDescription to
     * label, crop to enabled, showPlaceholder to selected, retryRes to alignment, curve to scale,
     * autoPlay to clip and retryAction to onClick. changed, changed2 and defaults go to flags,
     * mask and padding.
     */
    public ApImageLambda(float width, float height, ApImage apImage, Modifier modifier, Integer placeholderRes, String contentDescription, boolean crop, boolean showPlaceholder, Integer retryRes, androidx.compose.foundation.shape.RoundedCornerShape curve, boolean autoPlay, kotlin.jvm.functions.Function0 retryAction, int changed, int changed2, int defaults) {
        this.width = width;
        this.height = height;
        this.image = apImage;
        this.style = modifier;
        this.tint = placeholderRes;
        this.label = contentDescription;
        this.enabled = crop;
        this.selected = showPlaceholder;
        this.alignment = retryRes;
        this.scale = curve;
        this.clip = autoPlay;
        this.onClick = retryAction;
        this.flags = changed;
        this.mask = changed2;
        this.padding = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags gets bit 0 set before ComposerUtils.updateChangedFlags, mask goes through ComposerUtils.updateChangedFlags unchanged, and padding is passed
        // raw last. This order follows the ApImageContent parameter list.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.mask);
        // Arguments follow field order, except that composer sits between onClick and the three
        // flag words. Swapping a same-typed pair, such as the two floats or any two of the three
        // booleans, would still compile, so check positions when editing.
        ImageKt.ApImageContent(this.width, this.height, this.image, this.style, this.tint, this.label, this.enabled, this.selected, this.alignment, this.scale, this.clip, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.padding);
        return Unit.INSTANCE;
    }
}
