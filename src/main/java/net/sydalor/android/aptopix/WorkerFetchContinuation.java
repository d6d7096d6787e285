/*
 * Holds only the label and last result for AptopixPhotoFetchWorker.doWork; on resume it re-enters
 * doWork with itself.
 */
package net.sydalor.android.aptopix;

import com.torvalix.app.ui.widgets.photos.AptopixPhotoFetchWorker;

public final class WorkerFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int label;

  public Object result;

  public final AptopixPhotoFetchWorker this$0;

  public WorkerFetchContinuation(AptopixPhotoFetchWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = worker;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call below as a resumption with this object.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.doWork(this);
  }
}
