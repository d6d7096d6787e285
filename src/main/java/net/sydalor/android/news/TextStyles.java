package net.sydalor.android.news;

import mnn.Android.R;

import net.sydalor.android.e9.y0;
import net.sydalor.android.coroutine.v1;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyles {
    public static final net.sydalor.android.w5.l semiCondensedBoldFont = net.sydalor.android.e20.d.c(y0.b(R.font.ap_semi_condensed_bold, null, 14));
    public static final net.sydalor.android.w5.l variableFont = net.sydalor.android.e20.d.c(y0.b(R.font.ap_var, null, 14));
    public static final net.sydalor.android.w5.l regularFont = net.sydalor.android.e20.d.c(y0.b(R.font.ap_regular, null, 14));

    /**
     * Returns f scaled by the configured secondary factor unless the composition local asks for
     * the default scale; a null factor also falls back to 1.
     */
    public static final long secondaryScaledSp(float f, net.sydalor.android.t3.l composer) {
        ProvidableCompositionLocal compositionLocal = v1.a;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        boolean useDefaultScale = (Boolean) composerImpl.k(compositionLocal);
        float scale = 1.0F;
        if (!useDefaultScale) {
            // Each branch opens a distinct group key so the two paths never share slot state; the
            // single q(false) below closes whichever one was opened.
            composerImpl.b0(-1575740245);
            Float configured = net.sydalor.android.ic0.b.x(composerImpl).b;
            if (configured != null) {
                scale = configured;
            }
        } else {
            composerImpl.b0(-510350172);
        }
        composerImpl.q(false);
        // Packs the scaled value as an sp text unit
        return net.sydalor.android.c20.b.J(4294967296L, f * scale);
    }

    /**
     * Same as secondaryScaledSp but reads the primary factor.
     */
    public static final long primaryScaledSp(float f, net.sydalor.android.t3.l composer) {
        ProvidableCompositionLocal compositionLocal = v1.a;
        net.sydalor.android.t3.o composerImpl = (net.sydalor.android.t3.o) composer;
        boolean useDefaultScale = (Boolean) composerImpl.k(compositionLocal);
        float scale = 1.0F;
        if (!useDefaultScale) {
            composerImpl.b0(-1932364005);
            Float configured = net.sydalor.android.ic0.b.x(composerImpl).a;
            if (configured != null) {
                scale = configured;
            }
        } else {
            composerImpl.b0(-866972971);
        }
        composerImpl.q(false);
        // Packs the scaled value as an sp text unit
        return net.sydalor.android.c20.b.J(4294967296L, f * scale);
    }

    /**
     * Picks white on dark and black otherwise; backgroundColor below returns the opposite color.
     */
    public static final long foregroundColor(boolean dark, net.sydalor.android.t3.l composer) {
        return net.sydalor.android.c20.b.k(composer, dark ? R.color.white : R.color.black);
    }

    public static final long backgroundColor(boolean dark, net.sydalor.android.t3.l composer) {
        return net.sydalor.android.c20.b.k(composer, dark ? R.color.black : R.color.white);
    }
}
