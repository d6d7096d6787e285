/*
 * Holds the label and last result while flow.j is suspended; on resume it re-enters flow.j with
 * itself as continuation.
 */
package net.sydalor.android.aptopix;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final net.sydalor.android.sk0.e flow;
  
  public int label;
  
  public Object result;
  
  public ProcessContinuation(net.sydalor.android.sk0.e flow, net.sydalor.android.pq0.d completion) {
    super(completion);
    this.flow = flow;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks this call as a resumption with this object.
    label |= Integer.MIN_VALUE;
    return flow.j(null, this);
  }
}
