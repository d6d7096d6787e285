/*
 * Replays one hiddenActionButton call when Compose restarts its scope, using the stored modifier,
 * action and masks.
 */
package net.sydalor.android.image2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ImageKt.hiddenActionButton (mode 0 of ActionButtonLambda, moved out of it).
 */
public final class ActionButtonRestart implements Function2 {
    public final Object content;
    public final Modifier style;
    public final int flags;
    public final int padding;

    /**
     * The fields take other names: the modifier goes to style, the action to content, changed to
     * flags and defaults to padding.
     */
    public ActionButtonRestart(Modifier modifier, kotlin.jvm.functions.Function0 action, int changed, int defaults) {
        this.style = modifier;
        this.content = action;
        this.flags = changed;
        this.padding = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // content is typed Object, so it is cast back to the Function0 given to the constructor.
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored mask is forced on before the update, as in the other restart blocks.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        // The defaults mask, held in padding, goes last and unchanged.
        ImageKt.hiddenActionButton(this.style, action, composer, updateChangedFlags, this.padding);
        return Unit.INSTANCE;
    }
}
