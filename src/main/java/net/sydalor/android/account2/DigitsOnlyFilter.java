/*
 * Turns text input into an updated OtpUiState for a callback, each time copying from the state
 * captured at construction. Variant 0 puts the text unchanged into the first slot of
 * OtpUiState.copy. Any other variant keeps only the digit characters and puts them into the second
 * slot.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ui.state.OtpUiState;

public final class DigitsOnlyFilter implements Function1 {

    public final int variant;
    public final Function1 callback;
    public final OtpUiState state;

    public DigitsOnlyFilter(Function1 callback, OtpUiState otpUiState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = otpUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                // Null input is rejected before any copy is made or the callback runs.
                Intrinsics.checkNotNullParameter(it, "it");
                OtpUiState otpUiState = this.state;
                OtpUiState otpUiState2 = OtpUiState.copy(otpUiState, it, null, null, null, 14);
                this.callback.invoke(otpUiState2);
                return Unit.INSTANCE;
            default:
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "it");
                // For example, "12-3 4a" becomes "1234". Input with no digits gives an empty
                // string, which is still passed on.
                StringBuilder digits = new StringBuilder();
                int length = code.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        String string = digits.toString();
                        OtpUiState otpUiState3 = this.state;
                        OtpUiState otpUiState4 = OtpUiState.copy(otpUiState3, null, string, null, null, 13);
                        this.callback.invoke(otpUiState4);
                        return Unit.INSTANCE;
                    }
                    char cCharAt = code.charAt(i);
                    // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9, so
                    // such characters are kept too.
                    if (Character.isDigit(cCharAt)) {
                        digits.append(cCharAt);
                    }
                    i++;
                }
        }
    }
}
