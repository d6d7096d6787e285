/*
 * Holds the suspended frame of SuspendDispatcher.handleOutcome. Each resumption stores the resume
 * value and hands control back to handleOutcome with this continuation.
 */
package net.sydalor.android.otpflow;

import net.sydalor.android.coroutines.SuspendDispatcher;

public final class FlowStepOneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  /**
   * Last value the coroutine was resumed with, for handleOutcome to read once it re-enters.
   */
  public Object currentStep;
  public int label;
  public final SuspendDispatcher result;

  public FlowStepOneContinuation(SuspendDispatcher suspendDispatcher, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.result = suspendDispatcher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.currentStep = obj;
    // Sign bit marks the continuation as resumed
    this.label |= Integer.MIN_VALUE;
    // handleOutcome reads the stored value and label from this frame to continue where it stopped.
    return this.result.handleOutcome(this);
  }
}
