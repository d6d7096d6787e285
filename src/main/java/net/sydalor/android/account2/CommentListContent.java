/*
 * Adapts AccountScreenKt.RegistrationGateContent to a Function2 that takes a Composer. The state,
 * the modifier and nine callbacks are captured once in the constructor and passed on in the same
 * order on every invocation. The content therefore always renders with the values held at
 * construction.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.EmailSignInUiState;
import androidx.compose.ui.Modifier;

public final class CommentListContent implements Function2 {
    public final EmailSignInUiState state;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function0 onSubmit;
    public final Function1 onReply;
    public final Function1 onReport;
    public final Function0 onBack;
    public final Function0 onSignIn;
    public final Function0 onRegister;
    public final Function1 onVote;
    public final Function1 onLinkClick;

    /**
     * The trailing int is not stored. The parameter named dispatchLambda is stored in onReport and
     * becomes the sixth argument of the call.
     */
    public CommentListContent(EmailSignInUiState emailSignInUiState, Modifier modifier, Function0 onDismiss, Function0 onSubmit, Function1 onReply, Function1 dispatchLambda, Function0 onBack, Function0 onSignIn, Function0 onRegister, Function1 onVote, Function1 onLinkClick, int i) {
        this.state = emailSignInUiState;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onReply = onReply;
        this.onReport = dispatchLambda;
        this.onBack = onBack;
        this.onSignIn = onSignIn;
        this.onRegister = onRegister;
        this.onVote = onVote;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is ignored. The flags always come from updateChangedFlags(1), not
        // from the caller's value.
        int changed = ComposerUtils.updateChangedFlags(1);
        AccountScreenKt.RegistrationGateContent(this.state, this.modifier, this.onDismiss, this.onSubmit, this.onReply, this.onReport, this.onBack, this.onSignIn, this.onRegister, this.onVote, this.onLinkClick, composer, changed);
        return Unit.INSTANCE;
    }
}
