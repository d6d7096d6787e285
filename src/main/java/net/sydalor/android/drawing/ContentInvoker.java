/*
 * Captures the arguments of one DisplayUtils.renderContent call and replays them when invoked as a
 * two-argument function with a Composer. The constructor's last parameter is not kept. Instead,
 * invoke always passes the same fixed value through ComposerUtils.updateChangedFlags.
 */
package net.sydalor.android.drawing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.f6.f;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class ContentInvoker implements Function2 {

    public final boolean flag;
    public final Modifier modifier;
    public final Integer value;
    public final f style;
    public final float size;
    public final ComposableLambdaImpl accessibility;

    public ContentInvoker(boolean flag, Modifier modifier, Integer value, f style, float size, ComposableLambdaImpl accessibility, int changed) {
        this.flag = flag;
        this.modifier = modifier;
        this.value = value;
        this.style = style;
        this.size = size;
        this.accessibility = accessibility;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        final Composer composer = (Composer) obj;
        // The stored fields go through unchanged, in constructor order, followed by the Composer
        // received as the first argument.
        DisplayUtils.renderContent(this.flag, this.modifier, this.value, this.style, this.size, this.accessibility, composer, ComposerUtils.updateChangedFlags(199681));
        return Unit.INSTANCE;
    }
}
