/*
 * Compose content lambda that, when called with a Composer, renders the stored news item and
 * modifier through one of three composables chosen by kind: LazyFactory for 0, AutoStartHelper for
 * 1 and AppUtils for any other value.
 */
package net.sydalor.android.compose2;

import net.sydalor.android.content.NewsItemData;
import androidx.compose.ui.Modifier;
import net.sydalor.android.lazyui.LazyFactory;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.autostart.AutoStartHelper;
import net.sydalor.android.helpers.AppUtils;

public final class EffectHandler implements Function2 {
    public final NewsItemData scope;
    public final Modifier state;
    // Selects which composable invoke() renders
    public final int kind;

    public EffectHandler(NewsItemData newsItemData, Modifier modifier2, int i) {
        this.kind = 0;
        this.scope = newsItemData;
        this.state = modifier2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        changed = ((Integer) changed).intValue();
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Each branch passes updateChangedFlags(1), built from a constant rather than from
                // the changed value received, and returns Unit.
                LazyFactory.render(ComposerUtils.updateChangedFlags(1), this.scope, this.state, composer2);
                return unit;
            case 1:
                AutoStartHelper.render(ComposerUtils.updateChangedFlags(1), this.scope, this.state, composer2);
                return unit;
            default:
                AppUtils.render(ComposerUtils.updateChangedFlags(1), this.scope, this.state, composer2);
                return unit;
        }
    }

    /**
     * Takes the modifier before the item and lets the caller choose the kind.
     */
    public EffectHandler(Modifier modifier2, NewsItemData newsItemData, int i, int kind) {
        this.kind = kind;
        this.state = modifier2;
        this.scope = newsItemData;
    }
}
