/*
 * Holds state for a video screen. It builds one data source and two mutable state flows, and wraps
 * each in a read-only view made from the object created just before it. The data source and the
 * single-value flow start from null, and the items flow starts as an empty list. The IO coroutine
 * scope must not be null, and it is stored for the holder's lifetime.
 */
package net.sydalor.android.playerstate;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.debounce.CollectionRunner;
import net.sydalor.android.debounce.DataSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.debounce.ReadOnlyListState;
import net.sydalor.android.debounce.ReadOnlyValueState;
import kotlin.jvm.internal.Intrinsics;

public final class VideoScreenHolder {
    public final CoroutineScope ioScope;
    public final DataSource optionalValue;
    public final ReadOnlyValueState optionalValueFlow;
    public final MutableStateFlow valueState;
    public final ReadOnlyListState valueStateFlow;
    public final MutableStateFlow itemsState;
    public final ReadOnlyListState itemsStateFlow;

    public VideoScreenHolder(CoroutineScope appIoCoroutineScope) {
        Intrinsics.checkNotNullParameter(appIoCoroutineScope, "appIoCoroutineScope");
        this.ioScope = appIoCoroutineScope;
        this.optionalValue = CollectionRunner.newDataSource(null, 7);
        // Each wrapper is built from the field assigned on the line above, so these assignments
        // must stay in this order or the wrapper receives null.
        this.optionalValueFlow = new ReadOnlyValueState(this.optionalValue);
        this.valueState = CollectionRunner.newFlowState(null);
        this.valueStateFlow = new ReadOnlyListState(this.valueState);
        // Starts from an empty list rather than null, so readers of the items flow never see null
        // at the start.
        this.itemsState = CollectionRunner.newFlowState(CollectionsKt.emptyList());
        this.itemsStateFlow = new ReadOnlyListState(this.itemsState);
    }
}
