package net.sydalor.android.account2;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui.state.EmailSignInUiState;

/**
 * The "create account" link under the email sign-in form (RegistrationGateContent): a tap moves
 * the sheet to account creation with the email typed so far.
 */
public final class CreateAccountLinkAction implements LinkInteractionListener {
    public final int kind;
    public final Function1 onCreateAccount;
    public final EmailSignInUiState uiState;

    public CreateAccountLinkAction(int kind, Function1 onCreateAccount, EmailSignInUiState uiState) {
        this.kind = kind;
        this.onCreateAccount = onCreateAccount;
        this.uiState = uiState;
    }

    @Override
    public final void onClick(LinkAnnotation link) {
        this.onCreateAccount.invoke(this.uiState.email);
    }
}
