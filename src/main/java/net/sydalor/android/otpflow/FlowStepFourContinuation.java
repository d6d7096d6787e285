/*
 * Holds the suspended frame of RegistrationViewModel.refreshSession. On resumption it records the
 * outcome, flags the label and re-enters refreshSession with this continuation.
 */
package net.sydalor.android.otpflow;

public final class FlowStepFourContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object outcome;
  public boolean flag;
  public int label;
  public final RegistrationViewModel result;

  public FlowStepFourContinuation(RegistrationViewModel registrationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.result = registrationViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.outcome = obj;
    this.label |= Integer.MIN_VALUE;
    // The return value is refreshSession's result, or its suspension marker, passed straight back
    // to the caller.
    return RegistrationViewModel.refreshSession(this.result, this);
  }
}
