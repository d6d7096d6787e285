/*
 * Turns one field edit from the create-password form into a whole new CreatePasswordUiState and
 * hands it to the callback. The variant fixed at construction selects the field: variants 0 and 4
 * put a Boolean into the third slot of CreatePasswordUiState.copy, 1 and 5 put a Boolean into the
 * fourth, 2 and 6 put a String into the first, and 3 and any other value put a String into the
 * second. Each call copies from the state captured at construction, so it never sees edits made by
 * earlier calls on the same instance.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ui.state.CreatePasswordUiState;

public final class CommentActionCallback implements Function1 {

    // Selects which field of the state the incoming value updates
    public final int variant;
    /**
     * Receives every new state. invoke returns Unit whatever the callback returns.
     */
    public final Function1 callback;
    /**
     * The snapshot every copy starts from. If one instance handles two edits in a row, the second
     * copy is built from this old state and drops the first edit, so a new instance is needed
     * after each state change.
     */
    public final CreatePasswordUiState state;

    public CommentActionCallback(Function1 callback, CreatePasswordUiState createPasswordUiState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = createPasswordUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A non-Boolean argument throws ClassCastException, and a null one throws when it
                // is unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CreatePasswordUiState createPasswordUiState = this.state;
                // Slots the case does not fill get null or false. The trailing constant differs
                // with the slot that is filled: 119 here and in case 4, 111 for the fourth slot,
                // 126 for the first and 123 for the second.
                CreatePasswordUiState createPasswordUiState2 = CreatePasswordUiState.copy(createPasswordUiState, null, null, booleanValue, false, null, 119);
                this.callback.invoke(createPasswordUiState2);
                return Unit.INSTANCE;
            case 1:
                boolean agreeToTerms = ((Boolean) obj).booleanValue();
                CreatePasswordUiState createPasswordUiState3 = this.state;
                CreatePasswordUiState createPasswordUiState4 = CreatePasswordUiState.copy(createPasswordUiState3, null, null, false, agreeToTerms, null, 111);
                this.callback.invoke(createPasswordUiState4);
                return Unit.INSTANCE;
            case 2:
                String it = (String) obj;
                // A null string is rejected here, before any copy is made or the callback runs.
                Intrinsics.checkNotNullParameter(it, "it");
                CreatePasswordUiState createPasswordUiState5 = this.state;
                CreatePasswordUiState createPasswordUiState6 = CreatePasswordUiState.copy(createPasswordUiState5, it, null, false, false, null, 126);
                this.callback.invoke(createPasswordUiState6);
                return Unit.INSTANCE;
            case 3:
                String pw = (String) obj;
                Intrinsics.checkNotNullParameter(pw, "it");
                CreatePasswordUiState createPasswordUiState7 = this.state;
                CreatePasswordUiState createPasswordUiState8 = CreatePasswordUiState.copy(createPasswordUiState7, null, pw, false, false, null, 123);
                this.callback.invoke(createPasswordUiState8);
                return Unit.INSTANCE;
            case 4:
                boolean acceptMarketingEmails = ((Boolean) obj).booleanValue();
                CreatePasswordUiState createPasswordUiState9 = this.state;
                CreatePasswordUiState createPasswordUiState10 = CreatePasswordUiState.copy(createPasswordUiState9, null, null, acceptMarketingEmails, false, null, 119);
                this.callback.invoke(createPasswordUiState10);
                return Unit.INSTANCE;
            case 5:
                boolean termsAgreed = ((Boolean) obj).booleanValue();
                CreatePasswordUiState createPasswordUiState11 = this.state;
                CreatePasswordUiState createPasswordUiState12 = CreatePasswordUiState.copy(createPasswordUiState11, null, null, false, termsAgreed, null, 111);
                this.callback.invoke(createPasswordUiState12);
                return Unit.INSTANCE;
            case 6:
                String email = (String) obj;
                Intrinsics.checkNotNullParameter(email, "it");
                CreatePasswordUiState createPasswordUiState13 = this.state;
                CreatePasswordUiState createPasswordUiState14 = CreatePasswordUiState.copy(createPasswordUiState13, email, null, false, false, null, 126);
                this.callback.invoke(createPasswordUiState14);
                return Unit.INSTANCE;
            // Catches every variant other than 0 to 6, so an unexpected variant edits the second
            // String slot without any error.
            default:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "it");
                CreatePasswordUiState createPasswordUiState15 = this.state;
                CreatePasswordUiState createPasswordUiState16 = CreatePasswordUiState.copy(createPasswordUiState15, null, password, false, false, null, 123);
                this.callback.invoke(createPasswordUiState16);
                return Unit.INSTANCE;
        }
    }
}
