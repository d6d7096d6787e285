package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.ui.state.EmailSignInUiState;

/**
 * Case 22 of dispatch/DispatchLambda, split out of the merged class: the sign-in sheet's email
 * field hands the typed text on as a copy of the email sign-in state.
 */
public final class EmailChangeLambda implements Function1 {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    public EmailChangeLambda(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 22:
                Function1 onStateChange = (Function1) this.receiver;
                EmailSignInUiState signInState = (EmailSignInUiState) this.argument;
                String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                onStateChange.invoke(EmailSignInUiState.copy(signInState, input, null, 14));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("case " + this.caseId);
        }
    }
}
