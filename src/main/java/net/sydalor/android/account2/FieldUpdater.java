/*
 * Handles text changes in the reset-password form, with caseIndex choosing which field of the
 * captured ResetPasswordUiState the incoming string updates. Each branch first null-checks the
 * string, then hands onResult either a copy of the state carrying the new value or, in branch 1,
 * the state's current email. The sanitised code branch receives the same digit filtering that
 * SubmitDigitsCoroutine applies to auto-read codes.
 */
package net.sydalor.android.account2;

import net.sydalor.android.ui.state.ResetPasswordUiState;

public final class FieldUpdater implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 onResult;
    public final ResetPasswordUiState state;

    public FieldUpdater(kotlin.jvm.functions.Function1 onResult, ResetPasswordUiState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // caseIndex 0 handles the code field, 1 re-sends the stored email, 2 the email field, and
        // any other value the password field.
        switch (this.caseIndex) {
            case 0:
                String rawCode = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawCode, "it");
                // keep only the digits of the entered code
                StringBuilder codeBuilder = new StringBuilder();
                int codeLen = rawCode.length();
                for (int i = 0; i < codeLen; i++) {
                    char codeChar = rawCode.charAt(i);
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; for
                    // example "12-3a4" becomes "1234", and input with no digits gives an empty
                    // string that is still published.
                    if (Character.isDigit(codeChar)) {
                        codeBuilder.append(codeChar);
                    }
                }
                String sanitizedCode = codeBuilder.toString();
                // The digits go in the second slot of copy with mask 251, the same slot and mask
                // SubmitDigitsCoroutine uses for an auto-read code.
                this.onResult.invoke(ResetPasswordUiState.copy(this.state, null, sanitizedCode, null, null, null, 251));
                break;
            case 1:
                // The typed text is only null-checked; onResult receives state.email instead, so
                // this branch expects an onResult that takes a String.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
                String stateEmail = this.state.email;
                this.onResult.invoke(stateEmail);
                break;
            case 2:
                String newEmail = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newEmail, "it");
                // The new email fills the first copy slot, with the remaining slots passed as null
                // under mask 253.
                ResetPasswordUiState copiedState = ResetPasswordUiState.copy(this.state, newEmail, null, null, null, null, 253);
                this.onResult.invoke(copiedState);
                break;
            default:
                String newPassword = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "it");
                // The password fills the fourth copy slot, under mask 239.
                ResetPasswordUiState passwordState = ResetPasswordUiState.copy(this.state, null, null, null, newPassword, null, 239);
                this.onResult.invoke(passwordState);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
