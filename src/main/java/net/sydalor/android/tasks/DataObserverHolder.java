package net.sydalor.android.tasks;

import androidx.recyclerview.widget.ListUpdateCallback;

/** Holds the callback that the list's changes are forwarded to. */
public class DataObserverHolder {
    public final ListUpdateCallback observable;

    public DataObserverHolder(ListUpdateCallback observable) {
        this.observable = observable;
    }
}
