/*
 * Suspend lambda with three behaviours selected by type. Types 0 and 1 serve the reset-password
 * and sign-up flows: they ask a predicate whether an auto-OTP request built from the state's
 * email, the current permission and the passed string is accepted, and if so reduce the state's
 * auto-read code to its digits and publish a copy carrying that code through onResult when it is
 * non-empty and differs from the current code. Type 2 launches two child coroutines in the scope
 * it receives. create builds a fresh instance with the same captures, and invoke runs create and
 * then invokeSuspend.
 */
package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.i5.g1;
import net.sydalor.android.coroutine.z2;
import net.sydalor.android.otp.AutoOtpRequest;
import net.sydalor.android.state.AuthUiState;
import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import androidx.compose.runtime.MutableState;

public final class SubmitDigitsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the ResetPasswordUiState flow, 1 the OtpUiState flow, and 2 the two-launch form
     * built by the second constructor.
     */
    public final int type;
    /**
     * Holds the UnaryReference predicate for types 0 and 1; for type 2 it is the CoroutineScope
     * that create stores from its first argument, which is why the field is not final.
     */
    public Object flowCollector;
    /**
     * Typed as Object so one field can carry each type's capture; create and invokeSuspend cast it
     * according to type.
     */
    public final Object state;
    public final Object email;
    public final Object onResult;
    public final Object permissionGranted;

    /**
     * create passes a ResetPasswordUiState for type 0 or an OtpUiState for type 1 as state, and
     * invokeSuspend casts it back to that type.
     */
    public SubmitDigitsCoroutine(UnaryReference flow, AuthUiState state, String email, kotlin.jvm.functions.Function1 onResult, MutableState permissionGranted, net.sydalor.android.pq0.d resultCallback, int type) {
        super(2, resultCallback);
        this.type = type;
        this.flowCollector = flow;
        this.state = state;
        this.email = email;
        this.onResult = onResult;
        this.permissionGranted = permissionGranted;
    }

    /**
     * Always produces type 2 and leaves flowCollector null until create assigns the scope.
     */
    public SubmitDigitsCoroutine(net.sydalor.android.p2.g holder, g1 email, net.sydalor.android.kt.b onResult, net.sydalor.android.b4.b permissionGranted, net.sydalor.android.pq0.d completion) {
        super(2, completion);
        this.type = 2;
        this.state = holder;
        this.email = email;
        this.onResult = onResult;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final net.sydalor.android.pq0.d create(Object obj, net.sydalor.android.pq0.d resultCallback) {
        switch (this.type) {
            case 0:
                // Each call returns a new instance, so one SubmitDigitsCoroutine can be started
                // more than once; types 0 and 1 ignore the obj argument.
                return new SubmitDigitsCoroutine((UnaryReference) this.flowCollector, (ResetPasswordUiState) this.state, (String) this.email, (kotlin.jvm.functions.Function1) this.onResult, (MutableState) this.permissionGranted, resultCallback, 0);
            case 1:
                return new SubmitDigitsCoroutine((UnaryReference) this.flowCollector, (OtpUiState) this.state, (String) this.email, (kotlin.jvm.functions.Function1) this.onResult, (MutableState) this.permissionGranted, resultCallback, 1);
            default:
                SubmitDigitsCoroutine submitDigitsCoroutine = new SubmitDigitsCoroutine((net.sydalor.android.p2.g) this.state, (g1) this.email, (net.sydalor.android.kt.b) this.onResult, (net.sydalor.android.b4.b) this.permissionGranted, resultCallback);
                // Only type 2 keeps the scope passed to create, storing it where invokeSuspend
                // reads it.
                submitDigitsCoroutine.flowCollector = obj;
                return submitDigitsCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 discard invokeSuspend's result and return Unit; type 2 returns
                // whatever invokeSuspend returns, which is the second launched Job.
                SubmitDigitsCoroutine submitDigitsCoroutine = (SubmitDigitsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (net.sydalor.android.pq0.d) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                submitDigitsCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SubmitDigitsCoroutine submitDigitsCoroutine2 = (SubmitDigitsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (net.sydalor.android.pq0.d) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                submitDigitsCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                return ((SubmitDigitsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (net.sydalor.android.pq0.d) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Shared loop counter for the digit scans; each call runs only one of the two scans, so
        // starting at 0 once is enough.
        int i = 0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ResetPasswordUiState resetPasswordUiState = (ResetPasswordUiState) this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure; nothing below suspends, so
                // all of the work happens on this first resume.
                kotlin.ResultKt.throwOnFailure(obj);
                PermissionState permissionState = PermissionState.DENIED;
                if (((Boolean) ((MutableState) this.permissionGranted).getValue()).booleanValue()) {
                    permissionState = PermissionState.GRANTED;
                }
                // once the auto-OTP check passes, copy the digits of the received code into the state
                if (((Boolean) ((UnaryReference) this.flowCollector).invoke(new AutoOtpRequest(OtpFlowType.RESET_PASSWORD, resetPasswordUiState.email, permissionState, (String) this.email))).booleanValue()) {
                    // For example an autoOtpCode of " 12 34-56" becomes "123456".
                    String clean = resetPasswordUiState.autoOtpCode;
                    StringBuilder sb = new StringBuilder();
                    int length = clean.length();
                    while (i < length) {
                        char charAt = clean.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                        i++;
                    }
                    String trim = kotlin.text.StringsKt.trim(sb.toString()).toString();
                    // Publishing is skipped for an empty result or one equal to the current code,
                    // so repeated runs with the same auto-read code send no duplicate update.
                    if (trim.length() > 0 && !trim.equals(resetPasswordUiState.code)) {
                        ((kotlin.jvm.functions.Function1) this.onResult).invoke(ResetPasswordUiState.copy(resetPasswordUiState, null, trim, null, null, null, 251));
                    }
                }
                return unit;
            case 1:
                OtpUiState otpUiState = (OtpUiState) this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                PermissionState permissionState2 = PermissionState.DENIED;
                if (((Boolean) ((MutableState) this.permissionGranted).getValue()).booleanValue()) {
                    permissionState2 = PermissionState.GRANTED;
                }
                // Same steps as type 0, for the sign-up flow and an OtpUiState.
                if (((Boolean) ((UnaryReference) this.flowCollector).invoke(new AutoOtpRequest(OtpFlowType.SIGN_UP, otpUiState.email, permissionState2, (String) this.email))).booleanValue()) {
                    String clean2 = otpUiState.autoOtpCode;
                    StringBuilder sb2 = new StringBuilder();
                    int length2 = clean2.length();
                    while (i < length2) {
                        char charAt2 = clean2.charAt(i);
                        if (Character.isDigit(charAt2)) {
                            sb2.append(charAt2);
                        }
                        i++;
                    }
                    String trim2 = kotlin.text.StringsKt.trim(sb2.toString()).toString();
                    // The copy places the digits in the second slot under mask 13.
                    if (trim2.length() > 0 && !trim2.equals(otpUiState.code)) {
                        ((kotlin.jvm.functions.Function1) this.onResult).invoke(OtpUiState.copy(otpUiState, null, trim2, null, null, 13));
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The scope stored by create; both launches use it with an empty extra context and
                // default start, so the two children run concurrently within it.
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.flowCollector;
                // The first child runs an fd.a built from state, email and onResult.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new net.sydalor.android.fd.a((net.sydalor.android.p2.g) this.state, (g1) this.email, (net.sydalor.android.kt.b) this.onResult, null, 23));
                // The second child runs a z2 built from state and permissionGranted, and its Job
                // is what this lambda returns.
                return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new z2((net.sydalor.android.p2.g) this.state, (net.sydalor.android.b4.b) this.permissionGranted, null, 29));
        }
    }
}
