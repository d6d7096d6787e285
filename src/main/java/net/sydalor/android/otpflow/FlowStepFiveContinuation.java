/*
 * Holds the suspended frame of RegistrationViewModel.emitUnknownError. Each resumption stores the
 * resume value, flags the frame and calls that method again with this continuation.
 */
package net.sydalor.android.otpflow;

public final class FlowStepFiveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object label;
  public int state;
  public final RegistrationViewModel result;

  public FlowStepFiveContinuation(RegistrationViewModel registrationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.result = registrationViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.label = obj;
    // The flagged state lets emitUnknownError tell a resumed frame from a fresh call.
    this.state |= Integer.MIN_VALUE;
    return RegistrationViewModel.emitUnknownError(this.result, this);
  }
}
