/*
 * A restart lambda for item composables that takes a Composer and change flags and re-calls an
 * item function with the captured data, modifier and click callback. Kind 0 re-enters
 * TitleComposables.titleItem, and any other kind calls HeaderComposables.headerItem. Both paths
 * pass fresh change flags from ComposerUtils.updateChangedFlags(1) instead of the changed value
 * they receive.
 */
package net.sydalor.android.title;

import com.torvalix.app.core.common.model.page.TitleData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.header.HeaderComposables;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class TitleContentLambda implements Function2 {
    public final int kind;
    public final TitleData $data;
    public final Modifier $modifier;
    public final Function1 $onItemClicked;

    /**
     * Only kind and the three captured values are stored.
     */
    public TitleContentLambda(TitleData titleData, Modifier modifier2, Function1 function1, int changed, int kind) {
        this.kind = kind;
        this.$data = titleData;
        this.$modifier = modifier2;
        this.$onItemClicked = function1;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0: {
                TitleComposables.titleItem(this.$data, this.$modifier, this.$onItemClicked, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
            default: {
                HeaderComposables.headerItem(this.$data, this.$modifier, this.$onItemClicked, composer, ComposerUtils.updateChangedFlags(1));
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The arguments are cast and unboxed, so a null flags value fails here; otherwise the
        // result is always Unit.
        this.invoke((Composer) object, ((Integer) object2).intValue());
        return Unit.INSTANCE;
    }
}
