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

    public ActionButtonRestart(Modifier modifier2, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.style = modifier2;
        this.content = function0;
        this.flags = i;
        this.padding = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        ImageKt.hiddenActionButton(this.style, action, composer, updateChangedFlags, this.padding);
        return Unit.INSTANCE;
    }
}
