/*
 * Combines the current auth screen state, a received code and the active OTP attempt into the next
 * screen state. It is a four-argument suspending lambda that never suspends. invoke copies the
 * three inputs into a fresh instance and runs invokeSuspend. invokeSuspend returns either the
 * unchanged state or a copy whose auto-filled code is replaced. Only SignUpOtp and ResetPassword
 * states are rewritten, and only when the attempt allows auto-fill and its e-mail matches the
 * screen's e-mail, ignoring case.
 */
package net.sydalor.android.otpflow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.ui.state.ResetPassword;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.SignUpOtp;

public final class AttemptEmailUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

  /**
   * Inputs that invoke stores for invokeSuspend to read; each invoke call fills a new instance.
   */
  public AuthEvent currentState;
  public String email;
  public OtpAttempt attempt$delegate;

  @Override
  public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
    AuthEvent state = (AuthEvent) p0;
    String code = (String) p1;
    OtpAttempt attempt = (OtpAttempt) p2;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
    // Arity 4 matches Function4; a new instance per call keeps each call's inputs apart.
    AttemptEmailUpdater emailInjector = new AttemptEmailUpdater(4, continuation);
    emailInjector.currentState = state;
    emailInjector.email = code;
    emailInjector.attempt$delegate = attempt;
    return emailInjector.invokeSuspend(Unit.INSTANCE);
  }

  public AttemptEmailUpdater(int i, kotlin.coroutines.Continuation continuation) {
    super(i, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AuthEvent authEvent;
    String str;
    OtpAttempt otpAttempt;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume value carries a failure; the value itself is not used, since the
    // inputs come from fields.
    kotlin.ResultKt.throwOnFailure(obj);
    authEvent = this.currentState;
    str = this.email;
    otpAttempt = this.attempt$delegate;
    // A blank code or a missing attempt returns authEvent untouched, e.g. a code of "   " changes
    // nothing.
    if (!StringsKt.isBlank(str) && otpAttempt != null) {
      String attemptEmail = otpAttempt.email;
      if (otpAttempt.allowAutoFill) {
        if (authEvent instanceof SignUpOtp) {
          SignUpOtp signUpOtp = (SignUpOtp) authEvent;
          OtpUiState otpUiState = signUpOtp.data;
          // Only fill in the code when the screen belongs to the attempt's e-mail and shows another code
          if (StringsKt.equals(otpUiState.email, attemptEmail, true) && !otpUiState.autoOtpCode.equals(str)) {
            // The replacement SignUpOtp carries a copy of the screen data with the received code
            // as its auto-filled code.
            OtpUiState newOtpUiState = OtpUiState.copy(signUpOtp.data, null, null, str, null, 11);
            signUpOtp = new SignUpOtp(newOtpUiState);
          }
          // Returns here whether or not a copy was made, so a SignUpOtp never reaches the
          // ResetPassword check.
          return signUpOtp;
        }
        if (authEvent instanceof ResetPassword) {
          ResetPassword resetPw = (ResetPassword) authEvent;
          authEvent = resetPw;
          ResetPasswordUiState resetPwUiState = resetPw.data;
          // Same rule as the sign-up branch; areEqual also accepts a null autoOtpCode on either
          // side.
          if (StringsKt.equals(resetPwUiState.email, attemptEmail, true) && !Intrinsics.areEqual(resetPwUiState.autoOtpCode, str)) {
            ResetPasswordUiState newUiState = ResetPasswordUiState.copy(resetPw.data, null, null, str, null, null, 247);
            authEvent = new ResetPassword(newUiState);
          }
        }
      }
    }
    // Reached for every case not returned above: blank code, no attempt, auto-fill off, another
    // state type, or a ResetPassword left as it was or replaced by its copy.
    return authEvent;
  }
}
