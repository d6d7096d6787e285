/*
 * Replays a DisplayUtils.renderSized call with a stored modifier, size and flags when invoked with
 * a Composer. The integer second argument is cast and ignored.
 */
package net.sydalor.android.drawing;

import net.sydalor.android.display.DisplayUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class ParamsInvoker implements Function2 {

    public final Modifier modifier;
    public final float size;
    public final int changed;

    public ParamsInvoker(Modifier modifier2, float f, int i) {
        this.modifier = modifier2;
        this.size = f;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        final Composer composer = (Composer) obj;
        // The lowest bit is set on the stored flags before ComposerUtils.updateChangedFlags sees
        // them, so a stored value of 4 is passed as 5.
        DisplayUtils.renderSized(this.modifier, this.size, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
