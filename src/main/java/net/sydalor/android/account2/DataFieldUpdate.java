package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ui.state.CreatePasswordUiState;

/**
 * The create-password screen's field callbacks: copies the screen's state with the one edited
 * value and hands the copy to onDataChange. Kind 0 is the marketing-emails box, 1 the terms box,
 * 2 the email field and 3 the password field.
 */
public final class DataFieldUpdate implements Function1 {
    public final Function1 onDataChange;
    public final CreatePasswordUiState data;
    public final int kind;

    public DataFieldUpdate(Function1 onDataChange, CreatePasswordUiState data, int kind) {
        this.onDataChange = onDataChange;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The copy's mask keeps every slot but the edited one: email 1, pw 4, marketing 8,
        // terms 16, error 64.
        switch (this.kind) {
            case 0:
                this.onDataChange.invoke(CreatePasswordUiState.copy(this.data, null, null, (Boolean) value, false, null, 85));
                break;
            case 1:
                this.onDataChange.invoke(CreatePasswordUiState.copy(this.data, null, null, false, (Boolean) value, null, 77));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(value, "it");
                this.onDataChange.invoke(CreatePasswordUiState.copy(this.data, (String) value, null, false, false, null, 92));
                break;
            default:
                Intrinsics.checkNotNullParameter(value, "it");
                this.onDataChange.invoke(CreatePasswordUiState.copy(this.data, null, (String) value, false, false, null, 89));
                break;
        }
        return Unit.INSTANCE;
    }
}
