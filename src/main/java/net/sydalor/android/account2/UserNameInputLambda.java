/*
 * Text-change handler that copies the captured UserNameUiState with the new string placed in one
 * field, then passes the copy to onChange.
 */
package net.sydalor.android.account2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.ui.state.UserNameUiState;
import kotlin.jvm.functions.Function1;

public final class UserNameInputLambda implements Function1 {
    public final int branch;
    public final Function1 onChange;
    public final UserNameUiState state;

    public UserNameInputLambda(Function1 function1, UserNameUiState userNameUiState, int i) {
        this.branch = i;
        this.onChange = function1;
        this.state = userNameUiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                String updatedUserName = (String) obj;
                // Throws if the text is null, before any copy is made.
                Intrinsics.checkNotNullParameter(updatedUserName, "it");
                // The new string goes in the first value argument with mask 126 (binary 1111110).
                // The other branch uses the second argument with mask 125 (binary 1111101).
                UserNameUiState copy = UserNameUiState.copy(this.state, updatedUserName, null, null, null, null, 126);
                this.onChange.invoke(copy);
                break;
            default:
                String updatedLasteName = (String) obj;
                Intrinsics.checkNotNullParameter(updatedLasteName, "it");
                UserNameUiState copy2 = UserNameUiState.copy(this.state, null, updatedLasteName, null, null, null, 125);
                this.onChange.invoke(copy2);
                break;
        }
        return Unit.INSTANCE;
    }
}
