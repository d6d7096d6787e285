package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui.state.OtpUiState;

/**
 * A text change of the sign-up code screen's fields, handed on as the screen's new state:
 * variant 0 is the email field (the email replaced), variant 1 the code field (the code
 * replaced and a shown error cleared).
 */
public final class FieldChangeHandler implements Function1 {
    public final Function1 onStateChange;
    public final OtpUiState data;
    public final int variant;

    public FieldChangeHandler(Function1 onStateChange, OtpUiState data, int variant) {
        this.onStateChange = onStateChange;
        this.data = data;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object text) {
        String value = (String) text;
        if (variant == 0) {
            onStateChange.invoke(OtpUiState.copy(data, value, null, null, null, 14));
        } else {
            onStateChange.invoke(OtpUiState.copy(data, null, value, null, null, 5));
        }
        return Unit.INSTANCE;
    }
}
