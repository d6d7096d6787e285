package net.sydalor.android.signin2;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.otpflow.RegistrationViewModel;

/**
 * The sign-in sheet's zero-argument actions, by kind: 3 and 4 close the sheet, 5 starts Google
 * sign-in and 6 Facebook sign-in. Each state is read when the action runs, so it acts on the
 * latest value.
 */
public final class SignInSheetAction implements Function0 {
    /** Request code of the Google sign-in screen; its result returns to the hosting activity. */
    public static final int GOOGLE_SIGN_IN_REQUEST = 9001;

    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * kind 3: showGateState, gate dismiss action, dismiss action; kind 4: showGateState, the sheet
     * state, dismiss action; kind 5: view model, context, onSignedIn state; kind 6: the Facebook
     * callback manager, view model, context.
     */
    public SignInSheetAction(Object first, int kind, Object second, Object third) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                // The sheet has gone: a gate shown over the screen is dismissed as a gate, any
                // other sheet through the plain dismiss action.
                MutableState showGateState = (MutableState) first;
                if ((Boolean) showGateState.getValue()) {
                    ((Function0) second).invoke();
                } else {
                    ((Function0) third).invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // A gate is closed by asking its sheet to hide (the sheet's exit then runs kind 3);
                // without a gate the flow is dismissed at once.
                MutableState showGateState = (MutableState) first;
                if ((Boolean) showGateState.getValue()) {
                    ((SheetStateHolder2) second).isVisible.setValue(Boolean.TRUE);
                } else {
                    ((Function0) third).invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Google's sign-in screen is started from the hosting activity, which receives
                // its result under GOOGLE_SIGN_IN_REQUEST.
                Context context = (Context) second;
                Activity activity = DisplayUtils.findActivity(context);
                if (activity != null) {
                    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail().build();
                    activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(),
                            GOOGLE_SIGN_IN_REQUEST);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Facebook's login answers through the sheet's callback manager: a completed
                // login reloads the view model's account state.
                CallbackManager callbackManager = (CallbackManager) first;
                final RegistrationViewModel viewModel = (RegistrationViewModel) second;
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        viewModel.retry();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });
                // The login screen is started from the hosting activity, whose result registry
                // hands its answer to the callback manager.
                Activity activity = DisplayUtils.findActivity((Context) third);
                if (activity instanceof ComponentActivity) {
                    LoginManager.getInstance().logInWithReadPermissions((ComponentActivity) activity, callbackManager,
                            Arrays.asList("email", "public_profile"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
