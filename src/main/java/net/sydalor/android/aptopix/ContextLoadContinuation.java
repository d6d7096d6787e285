/*
 * Holds AptopixPhotoPrefs.findSelectedPhoto's saved Context, value, int and resume label between
 * suspension points.
 */
package net.sydalor.android.aptopix;

import android.content.Context;

public final class ContextLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Context L$0;

  public Object L$1;

  public int I$0;

  public int label;

  public Object result;

  public final AptopixPhotoPrefs this$0;

  public ContextLoadContinuation(AptopixPhotoPrefs prefs, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = prefs;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the call below as a resumption with this object.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.findSelectedPhoto(0, null, this);
  }
}
