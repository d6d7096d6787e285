/*
 * Keeps the locals of HomeWidget.hasWidgetForUrl across suspensions: a context, a text value, an
 * array of widget ids and several ints. Resuming re-enters that method with this frame. Its state
 * comes from these fields, not from the null arguments passed here.
 */
package net.sydalor.android.homewidget;

import android.content.Context;

import com.torvalix.app.ui.widgets.HomeWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeWidgetContinuation extends ContinuationImpl {
    public Context context;
    public String text;
    public int[] appWidgetIds;
    public int index;
    public int count;
    public int appWidgetId;
    public Object result;
    public int label;
    public final HomeWidget widget;

    public HomeWidgetContinuation(HomeWidget homeWidget, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.widget = homeWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame; the low bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return HomeWidget.hasWidgetForUrl(this.widget, null, null, this);
    }
}
