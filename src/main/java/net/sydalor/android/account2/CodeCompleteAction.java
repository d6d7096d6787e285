package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui.state.OtpUiState;

/**
 * The code field's keyboard action (kind 2): with a complete code it verifies, as the verify
 * button does; otherwise it does nothing.
 */
public final class CodeCompleteAction implements Function0 {
    public final int kind;
    public final OtpUiState data;
    public final Function1 onVerify;
    public final boolean codeComplete;

    public CodeCompleteAction(int kind, OtpUiState data, Function1 onVerify, boolean codeComplete) {
        this.kind = kind;
        this.data = data;
        this.onVerify = onVerify;
        this.codeComplete = codeComplete;
    }

    @Override
    public final Object invoke() {
        if (codeComplete) {
            onVerify.invoke(data);
        }
        return Unit.INSTANCE;
    }
}
