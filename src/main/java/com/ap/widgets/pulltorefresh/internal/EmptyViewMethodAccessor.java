package com.ap.widgets.pulltorefresh.internal;

import android.view.View;

/**
 * Interface that gives access to the {@link android.view.View#setEmptyView(android.view.View)} method.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Sets the Empty View.
     * 
     * @param emptyView - View to set as the Empty View
     */
    public void setEmptyView(final View emptyView);

    /**
     * Should internally call {@link android.widget.AdapterView AdapterView}'s
     * implementation of setEmptyView(...)
     *
     * @param emptyView - The Real Empty View.
     */
    public void setEmptyViewInternal(final View emptyView);
}
