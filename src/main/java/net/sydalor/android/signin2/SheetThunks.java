package net.sydalor.android.signin2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;

/**
 * The sign-in sheet's opcodes of coroutines/DispatchingThunk (14: the sheet dialog's window; 15:
 * sign-in with Apple), where the obfuscated build had merged them with many others; the opcode
 * numbers are the original ones. first and second carry the receiver and argument for that
 * opcode.
 */
public final class SheetThunks implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    /**
     * Fixes opcode 15; the MutableState parameter is not stored, so only the view model and
     * context reach invoke.
     */
    public SheetThunks(net.sydalor.android.otpflow.RegistrationViewModel first, Context second, MutableState state) {
        this.opcode = 15;
        this.first = first;
        this.second = second;
    }

    public SheetThunks(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object argument = this.second;
        Object receiver = this.first;
        switch (opcode) {
            case 14: {
                Window window = (Window) receiver;
                View view = (View) argument;
                // Value 2 is the Window flag that dims content behind the window, so clearing it
                // removes the dim.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The controller picks its implementation by API level: 35 and up, 30 to 34, or
                // older; in each case status bar icons are set to light-background off.
                new androidx.core.view.WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(false);
                return unit;
            }
            case 15:
            default: {
                net.sydalor.android.otpflow.RegistrationViewModel viewModel = (net.sydalor.android.otpflow.RegistrationViewModel) receiver;
                Context context = (Context) argument;
                // Launched in the view model's scope, so the task is cancelled with the view
                // model.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> new AppleSignInLauncher(context, viewModel).launch((kotlin.coroutines.Continuation) continuation));
                return unit;
            }
        }
    }
}
