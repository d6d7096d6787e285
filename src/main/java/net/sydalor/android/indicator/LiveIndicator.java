/*
 * Draws a small indicator dot. It is a box sized by dotSize, given Palette.indicatorColor, and
 * built with a remembered QueryHandler that carries the localized
 * live_indicator_content_description string.
 */
package net.sydalor.android.indicator;

import mnn.Android.R;

import net.sydalor.android.tasks3.WelredorHolder;
import androidx.compose.ui.Modifier;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.title.DelegatingLambda;
import net.sydalor.android.ad.QueryHandler;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import net.sydalor.android.theme3.Palette;

public abstract class LiveIndicator {

    /**
     * The edge value passed to LayoutModifiers.size for the dot. It is set once in the static
     * initializer.
     */
    public static final float dotSize;

    static {
        dotSize = 8;
    }

    public static final void drawIndicator(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1142724028);
        // changed | 6 always sets bits 2 and 4, so the check reduces to bit 0. changed 0 gives 6 &
        // 3 = 2, so the body may be skipped; changed 1 gives 7 & 3 = 3, so it runs.
        int dirty = changed | 6;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String contentDescription = WelredorHolder.getStringResource(composerImpl, R.string.live_indicator_content_description);
            // The QueryHandler is rebuilt only when the resolved description string differs from
            // the last composition; otherwise the remembered instance is reused.
            boolean descriptionChanged = composerImpl.changed(contentDescription);
            Object semanticsBlock = composerImpl.rememberedValue();
            if (descriptionChanged || semanticsBlock == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                semanticsBlock = new QueryHandler(contentDescription, 11);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            kotlin.jvm.functions.Function1 onSemantics = (kotlin.jvm.functions.Function1) semanticsBlock;
            // The passed modifier is always replaced by the empty modifier here.
            modifier = Modifier.Companion;
            net.sydalor.android.layout.LayoutModifiers.box(net.sydalor.android.b2.p.e(LayoutModifiers.size(net.sydalor.android.q5.p.a(modifier, false, onSemantics), dotSize), Palette.indicatorColor, net.sydalor.android.r2.e.a), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // If the body was skipped, the restart lambda captures the caller's modifier. If it ran,
        // it captures the reassigned empty modifier.
        if (scope != null) {
            scope.updateScope(new DelegatingLambda(modifier, changed, 3));
        }
    }
}
