package net.sydalor.android.whatsapp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of ShareSheetKt.showWhatsAppButton: re-runs it with the same arguments when its scope is
 * invalidated (kind only picks the compiled constructor).
 */
public final class WhatsAppButtonRestart implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public WhatsAppButtonRestart(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ShareSheetKt.showWhatsAppButton(this.modifier, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
