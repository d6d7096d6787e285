/*
 * Keeps PhotoWidgetUpdater.updateWidget's state across suspension points: a Context, two
 * AptopixPhoto values, two ints and the label.
 */
package net.sydalor.android.aptopix;

import android.content.Context;

import com.torvalix.app.ui.widgets.photos.AptopixPhoto;

public final class WidgetUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public int I$0;

  public int I$1;

  public Context L$0;

  public AptopixPhoto L$1;

  public AptopixPhoto L$2;

  public int label;

  public Object result;

  public final PhotoWidgetUpdater manager;

  public WidgetUpdateContinuation(PhotoWidgetUpdater updater, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.manager = updater;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // After the sign bit is set, updateWidget is re-entered with null arguments and this object,
    // the only place its saved state lives.
    this.label |= Integer.MIN_VALUE;
    return this.manager.updateWidget(null, null, this);
  }
}
