package net.sydalor.android.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.sharecard.SharePlatform;

/**
 * The share sheet's fixed slots, picked by kind: 16 the sheet's drag handle and 17 the app
 * dialog's confirm slot, both empty (the sheet closes from its header's button, and the dialog's
 * choices are its rows); 18 the app dialog's title ("Share to" with the app's icon).
 */
public final class SheetLambdas implements Function2 {
    public final int kind;
    public final Object value;

    public SheetLambdas(int kind) {
        this.kind = kind;
        this.value = null;
    }

    public SheetLambdas(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 18 && this.value == SharePlatform.WHATSAPP) {
            ShareSheetKt.showWhatsAppButton(Modifier.Companion, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
