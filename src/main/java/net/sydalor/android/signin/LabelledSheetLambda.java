/*
 * Replays one SignInComposablesKt.LinkText call in the (Composer, Integer) form returning Unit,
 * using a label, modifier, long value and click callback captured at construction. Unlike the
 * sibling lambdas it keeps a single flag word, so only one flag value reaches LinkText.
 */
package net.sydalor.android.signin;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledSheetLambda implements Function2 {
    public final Function0 onClick;

    public LabelledSheetLambda(String label, Modifier modifier, long color, Function0 onClick, int changedFlags) {
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        // onClick is handed to LinkText unchanged. This class never calls it itself.
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of changedFlags before ComposerUtils.updateChangedFlags passes the flags on with that bit forced on,
        // e.g. 6 becomes 7.
        SignInComposablesKt.LinkText(this.label, this.modifier, this.color, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final String label;
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
}
