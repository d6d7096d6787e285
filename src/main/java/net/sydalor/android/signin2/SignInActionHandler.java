/*
 * Runs one no-argument sign-in action against a shared SignInHandlers bag and returns Unit, so it
 * can serve as a Kotlin Function0 callback. The mode fixes the action: modes 0 to 6 each map to a
 * fixed handler or pair of handlers, and any other value falls through to the session-clearing
 * default.
 */
package net.sydalor.android.signin2;

public final class SignInActionHandler implements kotlin.jvm.functions.Function0 {
    // Selects which handler of SignInHandlers this instance runs.
    public final int mode;
    public final SignInHandlers handlers;

    public SignInActionHandler(SignInHandlers signInHandlers, int mode) {
        this.mode = mode;
        handlers = signInHandlers;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    handlers.moveToInitialState.invoke();
                    break;
                }
            case 1:
                {
                    handlers.onSignedOut.invoke();
                    break;
                }
            // Has the same effect as mode 1; both call onSignedOut.
            case 2:
                {
                    handlers.onSignedOut.invoke();
                    break;
                }
            case 3:
                {
                    // The argument to logout is a mode-1 handler, so when logout invokes it the
                    // flow continues into onSignedOut.
                    handlers.logout.invoke(new SignInActionHandler(handlers, 1));
                    break;
                }
            case 4:
                {
                    handlers.onDismiss.invoke();
                    // Dismissal runs before the move to account details.
                    handlers.moveToAccountDetails.invoke();
                    break;
                }
            case 5:
                {
                    handlers.onDismiss.invoke();
                    break;
                }
            case 6:
                {
                    handlers.showSignInUpFlowIfNotShown.invoke();
                    break;
                }
            // Any mode outside 0 to 6, such as 7 or -1, clears the session first and only then
            // dismisses.
            default:
                {
                    handlers.clearSession.invoke();
                    handlers.onDismiss.invoke();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
