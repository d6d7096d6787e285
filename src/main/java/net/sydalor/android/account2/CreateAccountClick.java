package net.sydalor.android.account2;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.ui.state.CreatePasswordUiState;

/**
 * The create-password screen's create-account button: drops the field focus, then hands the
 * screen's data and whether it came from a deeplink to onCreateAccountClicked.
 */
public final class CreateAccountClick implements Function0 {
    public final FocusManager focusManager;
    public final Function2 onCreateAccountClicked;
    public final CreatePasswordUiState data;
    public final boolean fromDeeplink;

    public CreateAccountClick(FocusManager focusManager, Function2 onCreateAccountClicked, CreatePasswordUiState data,
            boolean fromDeeplink) {
        this.focusManager = focusManager;
        this.onCreateAccountClicked = onCreateAccountClicked;
        this.data = data;
        this.fromDeeplink = fromDeeplink;
    }

    @Override
    public final Object invoke() {
        this.focusManager.clearFocus(false);
        this.onCreateAccountClicked.invoke(this.data, Boolean.valueOf(this.fromDeeplink));
        return Unit.INSTANCE;
    }
}
