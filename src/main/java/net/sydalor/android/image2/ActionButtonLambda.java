package net.sydalor.android.image2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import net.sydalor.android.sharecard.ShareSheetKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

/**
 * mode is fixed by the constructor used (mode 0, ImageKt's button, is now ActionButtonRestart):
 * 1 stores a label String for ShareSheetKt.showLabel. The cast in invoke relies on that
 * pairing.
 */
public final class ActionButtonLambda implements Function2 {
    public final int mode;
    public final Object content;
    public final Modifier style;
    public final int flags;
    public final int padding;

    public ActionButtonLambda(String label, Modifier modifier, int flags, int padding) {
        this.mode = 1;
        this.content = label;
        this.style = modifier;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the label path.
        switch (this.mode) {
            default:
                String label = (String) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ShareSheetKt.showLabel(label, this.style, composer, updatedFlags, this.padding);
                break;
        }
        return Unit.INSTANCE;
    }
}
