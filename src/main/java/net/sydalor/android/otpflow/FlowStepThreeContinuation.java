/*
 * Holds the suspended frame of RegistrationViewModel.processEmailState. It stores the resume
 * value, flags the label and re-enters that method with this continuation.
 */
package net.sydalor.android.otpflow;

public final class FlowStepThreeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object continuation;
  public int label;
  public final RegistrationViewModel result;

  public FlowStepThreeContinuation(RegistrationViewModel registrationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.result = registrationViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.continuation = obj;
    this.label |= Integer.MIN_VALUE;
    // The middle argument is null on re-entry; processEmailState's result or suspension marker is
    // returned unchanged.
    return RegistrationViewModel.processEmailState(this.result, null, this);
  }
}
