/*
 * Runs one of three keyboard or dialog actions of the sign-in sheet's forms, chosen by
 * switchIndex, and reads the five untyped slots as that case's own arguments. Case 0 closes the
 * reset-password phone dialog and reports the dismissal as an OTP flow event. Cases 1 and 3 either
 * finish the create-password or username step, or put the keyboard and the focus back on the
 * field. Any index other than 0, 1 and 3, including 2, throws IllegalStateException, so each index
 * must be built with the slot types its case casts to.
 */
package net.sydalor.android.account2;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.otpevents.OtpFlowEvent;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.UserNameUiState;

/**
 * Cases 0, 1 and 3 of account2/DialogActionHandler, split out of the merged class: the sign-in
 * sheet's form actions (0 the reset-password form's permission dialog dismissed, 1 the
 * create-password keyboard "done", 3 the username keyboard "done"). The five slots are untyped;
 * each case reads them back in its own order.
 */
public final class SignInFormAction implements Function0 {
    /**
     * This is fixed at construction, and only 0, 1 and 3 are handled by invoke.
     */
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SignInFormAction(Object first, Object second, Object third, Object fourth, Object fifth, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                Function1 sharedFlow = (Function1) this.first;
                ResetPasswordUiState resetPassword = (ResetPasswordUiState) this.second;
                String phoneInput = (String) this.third;
                androidx.compose.runtime.MutableState enterPhoneDialog = (androidx.compose.runtime.MutableState) this.fourth;
                androidx.compose.runtime.State smsPermissionGranted$delegate = (androidx.compose.runtime.MutableState) this.fifth;
                // The dialog flag is cleared before the event is sent, so the dialog closes even
                // if the event callback throws.
                enterPhoneDialog.setValue(Boolean.FALSE);
                // The SMS permission flag is read when the dialog is dismissed: true gives GRANTED
                // and false gives DENIED. The email comes from the captured reset-password state,
                // and the phone text is passed on as typed.
                sharedFlow.invoke(new OtpFlowEvent(OtpFlowType.RESET_PASSWORD, resetPassword.email, ((Boolean) smsPermissionGranted$delegate.getValue()).booleanValue() ? PermissionState.GRANTED : PermissionState.DENIED, OtpEntryReason.DIALOG_DISMISSED, phoneInput));
                break;
            case 1:
                CreatePasswordUiState userName = (CreatePasswordUiState) this.first;
                FocusManager controller = (FocusManager) this.second;
                Function1 onDone = (Function1) this.third;
                SoftwareKeyboardController handle = (SoftwareKeyboardController) this.fourth;
                FocusRequester state = (FocusRequester) this.fifth;
                // An invalid password ends the case with no effect at all, so the focus and the
                // keyboard stay as they are.
                if (Preconditions2.isValidPassword(userName.pw)) {
                    if (userName.agreeToTerms) {
                        // The forced clear takes the focus off the field even if it would keep it,
                        // and this happens before onDone receives the state.
                        controller.clearFocus(true);
                        onDone.invoke(userName);
                        break;
                    } else {
                        // A valid password without the terms accepted keeps the user on the form.
                        // The keyboard is shown only when a controller exists, and the focus goes
                        // back to the captured requester.
                        if (handle != null) {
                            handle.show();
                        }
                        FocusCalls.requestFocus(state);
                        break;
                    }
                }
                break;
            case 3:
                UserNameUiState userNameState = (UserNameUiState) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                Function1 onUserNameDone = (Function1) this.third;
                SoftwareKeyboardController keyboard = (SoftwareKeyboardController) this.fourth;
                FocusRequester focusRequester = (FocusRequester) this.fifth;
                // Only a username whose check reports available completes the step. Any other
                // check state shows the keyboard again, when there is one, and refocuses the
                // field.
                if (userNameState.userNameCheckState.isAvailable()) {
                    focusManager.clearFocus(true);
                    onUserNameDone.invoke(userNameState);
                    break;
                } else {
                    if (keyboard != null) {
                        keyboard.show();
                    }
                    FocusCalls.requestFocus(focusRequester);
                    break;
                }
            // Index 2 has no case here, so it ends in this throw along with any other unknown
            // index.
            default:
                throw new IllegalStateException("case " + this.switchIndex);
        }
        return Unit.INSTANCE;
    }
}
