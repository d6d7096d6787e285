package net.sydalor.android.compose7;

import net.sydalor.android.articles.ArticleFilter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.notificationcategory.Modifier2;

/**
 * This Function2 renders ArticleFilter from the captured duration, style and fraction. It expects
 * a Composer and an Integer as its arguments.
 */
public final class ComposableInvoker implements Function2 {
    public final long duration;
    public final Modifier2 style;
    public final float fraction;
    public final int flags;

    public ComposableInvoker(long duration, Modifier2 style, float fraction, int flags) {
        this.duration = duration;
        this.style = style;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only null-checked by getClass(). Bit 1 is set on the captured
        // flags before they are passed to updateChangedFlags.
        int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
        ArticleFilter.render(
                this.duration, this.style, this.fraction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
