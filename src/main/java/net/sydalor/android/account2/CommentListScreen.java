/*
 * Adapts AccountScreenKt.OtpVerifyScreen to a Function2 that takes a Composer. Each field is set
 * once by the constructor and forwarded unchanged, in declaration order, on every invocation.
 * Those fields are the OTP state, the modifier, three no-argument callbacks, three one-argument
 * callbacks and four CallbackDispatcher instances.
 */
package net.sydalor.android.account2;

import net.sydalor.android.au0.CallbackDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.OtpUiState;
import androidx.compose.ui.Modifier;

public final class CommentListScreen implements Function2 {
    public final OtpUiState state;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function0 onSubmit;
    public final Function0 onResend;
    public final Function1 onCodeChange;
    public final Function1 onEmailChange;
    public final Function1 onPhoneChange;
    public final CallbackDispatcher onVerify;
    public final CallbackDispatcher onCancel;
    public final CallbackDispatcher onEdit;
    public final CallbackDispatcher onHelp;

    /**
     * Arguments map onto the fields by position. Swapping two callbacks of the same type at a call
     * site still compiles but wires the screen wrongly. The trailing int is discarded.
     */
    public CommentListScreen(OtpUiState otpUiState, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, CallbackDispatcher callbackDispatcher, CallbackDispatcher callbackDispatcher2, CallbackDispatcher callbackDispatcher3, CallbackDispatcher callbackDispatcher4, int i) {
        this.state = otpUiState;
        this.modifier = modifier2;
        this.onDismiss = function0;
        this.onSubmit = function02;
        this.onResend = function03;
        this.onCodeChange = function1;
        this.onEmailChange = function12;
        this.onPhoneChange = function13;
        this.onVerify = callbackDispatcher;
        this.onCancel = callbackDispatcher2;
        this.onEdit = callbackDispatcher3;
        this.onHelp = callbackDispatcher4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer in obj2 is never read. The flags always come from updateChangedFlags(1).
        int changed = ComposerUtils.updateChangedFlags(1);
        AccountScreenKt.OtpVerifyScreen(this.state, this.modifier, this.onDismiss, this.onSubmit, this.onResend, this.onCodeChange, this.onEmailChange, this.onPhoneChange, this.onVerify, this.onCancel, this.onEdit, this.onHelp, composer, changed);
        return Unit.INSTANCE;
    }
}
