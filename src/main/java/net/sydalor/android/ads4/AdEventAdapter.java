/*
 * Forwards each AdEventListener callback to every listener in the set given to
 * ListenerBroadcaster. Each callback wraps its argument in a holder, or uses a shared action, and
 * passes it to dispatch.
 */
package net.sydalor.android.ads4;

import java.util.Set;

public final class AdEventAdapter extends ListenerBroadcaster implements AdEventListener {
    public AdEventAdapter(Set set) {
        super(set);
    }

    @Override
    public final void onSimpleEvent() {
        dispatch(EventActions.SIMPLE_EVENT);
    }

    @Override
    public final void onSignal(ItemList itemList) {
        dispatch(new SignalHolder(itemList, 20));
    }

    @Override
    public final void onTyped(ItemList itemList) {
        dispatch(new TypedHolder2(itemList, 18));
    }

    @Override
    public final void onPrimaryFlag(boolean z) {
        // Both flag callbacks use FlagHolder, and only the second argument differs: 1 here and 2
        // in onSecondaryFlag.
        dispatch(new FlagHolder(z, 1));
    }

    @Override
    public final void onSecondaryFlag(boolean z) {
        dispatch(new FlagHolder(z, 2));
    }

    @Override
    public final void onListEvent(ItemList itemList) {
        dispatch(new ListEventHolder(itemList, 17));
    }
}
