/*
 * Runs one account action on an AuthEvent captured at construction. Mode 0 checks the account
 * state for a confirmed email, and any other mode asks for account deletion. The handlers bag
 * supplies both targets. Deletion also receives a mode-2 SignInActionHandler, which calls
 * onSignedOut when run.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.ConfirmEmail;
import net.sydalor.android.ui.state.AccountDetails;

/**
 * Mode 0 casts item to ConfirmEmail; every other mode casts it to AccountDetails, so a
 * mismatched item throws ClassCastException.
 */
public final class SignInStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final SignInHandlers handlers;
    public final AuthEvent item;

    public SignInStateAction(SignInHandlers signInHandlers, AuthEvent authEvent, int mode) {
        this.mode = mode;
        handlers = signInHandlers;
        item = authEvent;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    handlers.checkIfAccountState.invoke(((ConfirmEmail) item).data.email);
                    break;
                }
            default:
                {
                    ConsentFunctionReference deleteAccount = handlers.deleteAccount;
                    CarouselItemWithIndex account = ((AccountDetails) item).data.profile;
                    String email = account.email;
                    // Each profile field that is null is sent as an empty string, so deleteAccount
                    // always receives three non-null strings.
                    String emailOrEmpty = email == null ? "" : email;
                    String id = account.trackingId;
                    String idOrEmpty = id == null ? "" : id;
                    String name = account.username;
                    deleteAccount.invoke(emailOrEmpty, idOrEmpty, name != null ? name : "", new SignInActionHandler(handlers, 2));
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
