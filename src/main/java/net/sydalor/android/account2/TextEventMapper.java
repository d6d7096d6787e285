/*
 * Turns a text edit into a new EmailPwSignInUiState built from a fixed template and passes it to
 * the callback. Mode 0 puts the text in the first value slot of copy; any other mode puts it in
 * the second. The remaining slots are passed as null.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ui.state.EmailPwSignInUiState;

public final class TextEventMapper implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final EmailPwSignInUiState template;

    public TextEventMapper(Function1 callback, EmailPwSignInUiState template, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        String it = (String) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                // Each call starts again from the same template, so the state from one edit does
                // not become the base for the next unless the caller builds a new mapper.
                EmailPwSignInUiState updatedState = EmailPwSignInUiState.copy(this.template, it, null, null, 6);
                this.callback.invoke(updatedState);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                EmailPwSignInUiState updatedState2 = EmailPwSignInUiState.copy(this.template, null, it, null, 5);
                this.callback.invoke(updatedState2);
                break;
        }
        return Unit.INSTANCE;
    }
}
