/*
 * Holds the suspended frame of RegistrationViewModel.loadRegistrationData. On resumption it keeps
 * the resume value and calls the method again with this frame.
 */
package net.sydalor.android.otpflow;

public final class FlowStepTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object action;
  public int label;
  public final RegistrationViewModel result;

  public FlowStepTwoContinuation(RegistrationViewModel registrationViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.result = registrationViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.action = obj;
    // The sign bit in label tells loadRegistrationData it is resuming this frame.
    this.label |= Integer.MIN_VALUE;
    return this.result.loadRegistrationData(this);
  }
}
