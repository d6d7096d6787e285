package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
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
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int flags;

    public ImageLambda(androidx.compose.foundation.shape.RoundedCornerShape curve, boolean z, Modifier modifier2, boolean z2, kotlin.jvm.functions.Function0 function0, String str, Integer num, Integer num2, float f, float f2, String str2, ApImage apImage, int i, int i2, int i3, int i4, int i5) {
        this.alignment = curve;
        this.enabled = z;
        this.style = modifier2;
        this.selected = z2;
        this.onClick = function0;
        this.label = str;
        this.minWidth = num;
        this.minHeight = num2;
        this.elevation = f;
        this.shape = f2;
        this.contentDescription = str2;
        this.image = apImage;
        this.paddingStart = i;
        this.paddingTop = i2;
        this.paddingEnd = i3;
        this.paddingBottom = i4;
        this.flags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // paddingEnd, not flags, becomes the first changed-flags word with bit 0 set.
        // paddingBottom goes through ComposerUtils.updateChangedFlags unchanged, and flags is passed last as it is. Keep this
        // positional order when editing, since the field names do not follow it.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.paddingEnd | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.paddingBottom);
        ImageKt.ImageOverlay(this.alignment, this.enabled, this.style, this.selected, this.onClick, this.label, this.minWidth, this.minHeight, this.elevation, this.shape, this.contentDescription, this.image, this.paddingStart, this.paddingTop, composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
