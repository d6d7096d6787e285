/*
 * Supplies the load tracker's lastEvent, read afresh on every get and cast to LoadCompletedEvent.
 */
package net.sydalor.android.ads4;

public final class ProviderDelegate implements ValueHolder {
    public final LoadTracker holder;
    public ProviderDelegate(LoadTracker loader) {
        this.holder = loader;
    }
    @Override
    public final Object get() {
        return (LoadCompletedEvent) holder.lastEvent;
   }
}
