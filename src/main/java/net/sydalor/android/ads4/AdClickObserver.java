/*
 * Forwards ad-click callbacks to a set of listeners by passing the AD_CLICKED call to the
 * inherited dispatch.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.ads2.AdClickListener;

import java.util.Set;

public final class AdClickObserver extends ListenerDispatcher implements AdClickListener {
    public AdClickObserver(Set set) {
        super(set);
    }

    @Override
    public final void onAdClicked() {
        dispatch(ListenerCalls.AD_CLICKED);
    }
}
