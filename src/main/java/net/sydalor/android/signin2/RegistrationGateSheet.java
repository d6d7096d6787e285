/*
 * Stores every argument for SignInSheetKt.SignInBottomSheet so the call can be made again later
 * with only a composer and a changed-flags integer. Each invocation passes the captured values
 * unchanged and ignores the incoming flags except for a null check.
 */
package net.sydalor.android.signin2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.facebook.CallbackManager;
import net.sydalor.android.otpflow.RegistrationViewModel;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.AuthEvent;

public final class RegistrationGateSheet implements Function2 {
    public final boolean visible;
    public final boolean dismissible;
    public final AuthEvent user;
    /**
     * Boxed, so it may be null; it is passed through without being read here.
     */
    public final Boolean alreadySignedIn;
    public final boolean loading;
    public final Function0 onDismiss;
    public final RegistrationGateVariant variant;
    public final Function0 onSignIn;
    public final Function0 onSignUp;
    public final Function0 onSkip;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Function0 onBack;
    public final Function0 onOpen;
    public final CallbackManager stateHolder;
    public final RegistrationViewModel viewModel;

    /**
     * Each argument is stored in a field, and the fields are passed to SignInBottomSheet in the
     * same order, so a new sheet parameter needs a constructor argument, a field and a slot in the
     * call, all in matching positions.
     */
    public RegistrationGateSheet(boolean z, boolean z2, AuthEvent authEvent, Boolean bool, boolean z3, Function0 onDismiss, RegistrationGateVariant registrationGateVariant, Function0 onSignIn, Function0 onSignUp, Function0 function0, Function1 onResult, Function0 onCancel, Function0 onRetry, Function0 function02, Function0 function03, Function0 function04, CallbackManager stateHolder, RegistrationViewModel registrationViewModel, int i) {
        this.visible = z;
        this.dismissible = z2;
        this.user = authEvent;
        this.alreadySignedIn = bool;
        this.loading = z3;
        this.onDismiss = onDismiss;
        this.variant = registrationGateVariant;
        this.onSignIn = onSignIn;
        this.onSignUp = onSignUp;
        this.onSkip = function0;
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onClose = function02;
        this.onBack = function03;
        this.onOpen = function04;
        this.stateHolder = stateHolder;
        this.viewModel = registrationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Changed flags are always built from 1 rather than from obj2, whose only use is the null
        // check on the line above.
        SignInSheetKt.SignInBottomSheet(this.visible, this.dismissible, this.user, this.alreadySignedIn, this.loading, this.onDismiss, this.variant, this.onSignIn, this.onSignUp, this.onSkip, this.onResult, this.onCancel, this.onRetry, this.onClose, this.onBack, this.onOpen, this.stateHolder, this.viewModel, (Composer) obj, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
