/*
 * Carries AptopixPhotoFetchWorker.processPhotos across suspensions. Besides the label, it saves a
 * w0, a PhotoWidgetUpdater, an Iterator, an a9.d, an AptopixPhoto, three ints and a boolean.
 */
package net.sydalor.android.aptopix;

import com.torvalix.app.ui.widgets.photos.AptopixPhoto;
import com.torvalix.app.ui.widgets.photos.AptopixPhotoFetchWorker;

import java.util.Iterator;

import net.sydalor.android.pageloader.w0;

public final class WorkerDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public w0 L$0;

  public PhotoWidgetUpdater L$1;

  public Iterator L$2;

  public net.sydalor.android.a9.d L$3;

  public AptopixPhoto L$4;

  public int I$0;

  public int I$1;

  public int I$2;

  public boolean Z$0;

  public int label;

  public Object result;

  public final AptopixPhotoFetchWorker this$0;

  public WorkerDownloadContinuation(AptopixPhotoFetchWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = worker;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call below as a resumption, so processPhotos receives this object
    // with its saved fields.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.processPhotos(false, this);
  }
}
