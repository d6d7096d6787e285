/*
 * Saves the label, one int and the last result while AptopixPhotoPrefs.hasSelectedPhoto is
 * suspended, so that method can be re-entered on resume.
 */
package net.sydalor.android.aptopix;

public final class RepositorySaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int I$0;

  public int label;

  public Object result;

  public final AptopixPhotoPrefs this$0;

  public RepositorySaveContinuation(AptopixPhotoPrefs prefs, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = prefs;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call below as a resumption with this object.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.hasSelectedPhoto(0, null, this);
  }
}
