/*
 * Compose restart callback that calls one of five news-item renderers again with the captured
 * item, click handler and change flags. The variant fixed at construction selects the renderer: 0
 * is ActivityHelper, 1 is UiUtils, 2 is ButtonRenderer, 3 is SessionBinder, and any other value is
 * AutoStartHelper. Each call passes along the composer it receives and returns Unit.
 */
package net.sydalor.android.markup;

import net.sydalor.android.appui.SessionBinder;
import net.sydalor.android.ads8.ButtonRenderer;
import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ads9.AutoStartHelper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.ui4.UiUtils;

/**
 * Recomposition callback; {@code variant} selects which news item content is composed again.
 */
public final class ScheduledActionInvoker implements Function2 {
    public final int variant;
    public final Function1 $onNewsItemClick;
    public final int $$changed;
    public final NewsItemData receiver;

    /**
     * Argument order matters here: the third int is stored as the change flags and the fourth as
     * the variant.
     */
    public ScheduledActionInvoker(NewsItemData newsItemData, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.receiver = newsItemData;
        this.$onNewsItemClick = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedBits;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The low bit is ORed into the stored flags on every invocation, so stored flags 6
                // become 7 before changedBits processes them, and the same happens in every
                // branch.
                changedBits = ComposerUtils.changedBits(this.$$changed | 1);
                ActivityHelper.render(this.receiver, this.$onNewsItemClick, composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                changedBits = ComposerUtils.changedBits(this.$$changed | 1);
                UiUtils.render(this.receiver, this.$onNewsItemClick, composer2, changedBits);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                changedBits = ComposerUtils.changedBits(this.$$changed | 1);
                ButtonRenderer.render(this.receiver, this.$onNewsItemClick, composer3, changedBits);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                changedBits = ComposerUtils.changedBits(this.$$changed | 1);
                SessionBinder.render(this.receiver, this.$onNewsItemClick, composer4, changedBits);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                changedBits = ComposerUtils.changedBits(this.$$changed | 1);
                AutoStartHelper.render(this.receiver, this.$onNewsItemClick, composer5, changedBits);
                return Unit.INSTANCE;
        }
    }
}
