/*
 * Runs when the password form is submitted. Nothing happens unless Preconditions2.isValidPassword
 * accepts the state's pw. When agreeToTerms is true, focus is cleared and onConfirm is called;
 * otherwise focus moves to focusRequester and the keyboard is shown if there is one.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.dao.Preconditions2;

/**
 * Submits the password form, or sends the user to the terms row when they are not accepted yet.
 */
public final class CommentActionHandler implements Function0 {
    public final CreatePasswordUiState state;
    public final FocusManager focusManager;
    public final Function2 onConfirm;
    /**
     * This is not a gate. It is only boxed and forwarded as the second argument to onConfirm.
     */
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public CommentActionHandler(CreatePasswordUiState createPasswordUiState, FocusManager focusManager, Function2 function2, boolean z, FocusRequester focusRequester, SoftwareKeyboardController keyboardController) {
        this.state = createPasswordUiState;
        this.focusManager = focusManager;
        this.onConfirm = function2;
        this.enabled = z;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        CreatePasswordUiState createPasswordUiState = this.state;
        // An invalid password returns Unit without touching focus, the keyboard or onConfirm.
        if (Preconditions2.isValidPassword(createPasswordUiState.pw)) {
            boolean z = createPasswordUiState.agreeToTerms;
            Boolean boolValueOf = Boolean.valueOf(this.enabled);
            // When terms are accepted, focus is force-cleared before onConfirm runs. The cast
            // requires the FocusManager to also be a FocusOwner at runtime, or it throws
            // ClassCastException.
            if (z) {
                ((FocusOwner) this.focusManager).clearFocus(true);
                this.onConfirm.invoke(createPasswordUiState, boolValueOf);
            } else {
                // Not ready to submit: move focus to the terms row and bring up the keyboard
                FocusCalls.requestFocus(this.focusRequester);
                SoftwareKeyboardController controller = this.keyboardController;
                // keyboardController may be null, in which case only the focus request happens.
                if (controller != null) {
                    controller.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
