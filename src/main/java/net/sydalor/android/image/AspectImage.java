package net.sydalor.android.image;

import com.torvalix.app.core.common.model.image.ApImage;

import mnn.Android.R;

import net.sydalor.android.compose.ComposeContext;
import net.sydalor.android.compose.ComposeContextImpl;
import net.sydalor.android.compose.RestartScope;
import net.sydalor.android.coroutine.LocalReducedMotion;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.layout.ImageScale;
import net.sydalor.android.layout.ImageScales;
import net.sydalor.android.modifiers.PaddingModifiers;
import net.sydalor.android.modifiers.SizeModifiers;
import net.sydalor.android.remote.AsyncImages;
import androidx.compose.ui.Modifier;

/**
 * Image whose width fills its container up to MAX_WIDTH and whose height follows the image's ratio
 * when that ratio is usable.
 */
public abstract class AspectImage {
    public static final float MAX_WIDTH = 160;
    public static final float SIZE_DP = 26;

    public static final void AspectImage(String str, ApImage apImage, Modifier modifier, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        composerImpl.beginRestartable(-1918634883);
        // Each argument contributes a pair of bits to the flags: one when it changed since the
        // last composition and another when it did not.
        int flags = changed | (composerImpl.changed(str) ? 4 : 2) | (composerImpl.changedInstance(apImage) ? 32 : 16) | (composerImpl.changed(modifier) ? 256 : 128);
        // Drawing is skipped only when the flags show nothing changed and bit 1 is clear.
        if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // only a finite, positive ratio is used
            Float validRatio = null;
            if (apImage != null) {
                Float fRatio = apImage.ratio();
                if (fRatio != null) {
                    float ratioValue = fRatio.floatValue();
                    // This test rejects NaN, infinity, zero and negative ratios, any of which
                    // would make aspectRatio invalid.
                    if (Math.abs(ratioValue) <= Float.MAX_VALUE && ratioValue > 0.0f) {
                        validRatio = fRatio;
                    }
                }
            }
            Modifier bounded = SizeModifiers.maxWidth(SizeModifiers.fillWidth(modifier), MAX_WIDTH);
            // Without a valid ratio the height wraps the content.
            Modifier sized = validRatio != null ? PaddingModifiers.aspectRatio(bounded, validRatio.floatValue()) : SizeModifiers.wrapHeight(bounded);
            boolean reducedMotion = (Boolean) composerImpl.consume(LocalReducedMotion.KEY);
            ImageScale scale = ImageScales.DEFAULT;
            // Under reduced motion a bundled drawable is drawn in place of the remote image at the
            // same size.
            if (reducedMotion) {
                composerImpl.beginReplaceable(-626268255);
                FoundationModifiers.image(DisplayUtils.loadDrawable(R.drawable.horizontal_sample_image, 0, composerImpl), null, sized, null, scale, 0.0f, null, composerImpl, 24632, 104);
                composerImpl.endReplaceable(false);
            } else {
                composerImpl.beginReplaceable(-626037522);
                // (flags & 14) forwards only the change bits for str.
                AsyncImages.load(str, null, sized, scale, null, null, null, composerImpl, (flags & 14) | 24624, 1000);
                composerImpl.endReplaceable(false);
            }
        } else {
            composerImpl.skipToEnd();
        }
        RestartScope restartScope = composerImpl.endRestartable();
        if (restartScope != null) {
            // The restart block reruns this function with the same arguments and the original
            // changed flags.
            restartScope.updateBlock = new SwitchLambda2(changed, 8, str, apImage, modifier);
        }
    }
}
