/*
 * No-argument callback over a captured EmailPwSignInUiState: with caseIndex 0 it passes the
 * state's email string to onResult, and with any other caseIndex it passes the whole state object.
 */
package net.sydalor.android.account2;

import net.sydalor.android.ui.state.EmailPwSignInUiState;

public final class ValueCallback2 implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 onResult;
    public final EmailPwSignInUiState item;

    /**
     * The parameter named contentDescription is the sign-in state stored in item, and onResult
     * must accept a String or the state depending on i.
     */
    public ValueCallback2(kotlin.jvm.functions.Function1 onResult, EmailPwSignInUiState contentDescription, int i) {
        this.caseIndex = i;
        this.onResult = onResult;
        this.item = contentDescription;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                EmailPwSignInUiState emailPwSignInUiState = this.item;
                this.onResult.invoke(emailPwSignInUiState.email);
                return kotlin.Unit.INSTANCE;
            default:
                this.onResult.invoke(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
