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
    public final androidx.compose.foundation.shape.RoundedCornerShape alignment;
    public final Integer tint;
    public final boolean isVisible;
    public final Float alpha;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int width;
    public final int height;

    public ApImageContentLambda(ApImage apImage, Modifier modifier2, boolean z, androidx.compose.foundation.shape.RoundedCornerShape curve, Integer num, boolean z2, Float f, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.image = apImage;
        this.style = modifier2;
        this.enabled = z;
        this.alignment = curve;
        this.tint = num;
        this.isVisible = z2;
        this.alpha = f;
        this.onClick = function0;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ImageKt.ApImageWithRatio(this.image, this.style, this.enabled, this.alignment, this.tint, this.isVisible, this.alpha, this.onClick, composer, ComposerUtils.updateChangedFlags(this.width | 1), this.height);
        return Unit.INSTANCE;
    }
}
