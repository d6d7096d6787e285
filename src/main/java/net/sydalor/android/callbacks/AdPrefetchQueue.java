/*
 * Starts a prefetch for the first pending ad that has no entry in the identity map, but only while
 * no pending ad is marked REQUESTED. Because the map compares by reference, equal but distinct
 * items are tracked separately. An ad that has any entry is never picked again. The queue moves
 * past a requested ad only after its entry changes away from REQUESTED and prefetchNext is called
 * again.
 */
package net.sydalor.android.callbacks;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.listitems.AdListItem;

/** Requests ads one at a time, in list order, for the ads in the pending list. */
public final class AdPrefetchQueue {
    public List pendingAds = CollectionsKt.emptyList();
    public final IdentityHashMap states = new IdentityHashMap();
    public boolean running;

    /**
     * The running flag makes a nested call, for example one made from inside preFetchAd, return at
     * once. The outer loop then sees any change on its next pass, so the method never recurses.
     */
    public final void prefetchNext() {
        if (this.running) {
            return;
        }
        this.running = true;
        try {
            // Usually this loop makes one request and stops. After the put below, the next pass
            // finds that ad REQUESTED and breaks. More passes happen only if preFetchAd changes
            // the state synchronously.
            while (true) {
                List ads = this.pendingAds;
                // Stop while a request is still in flight.
                boolean anyRequested = false;
                if (!(ads instanceof Collection) || !ads.isEmpty()) {
                    for (Object element : ads) {
                        if (this.states.get((AdListItem) element) == AdRequestState.REQUESTED) {
                            anyRequested = true;
                            break;
                        }
                    }
                }
                if (anyRequested) {
                    break;
                }
                AdListItem next = null;
                for (Object element : (Iterable) this.pendingAds) {
                    if (!this.states.containsKey((AdListItem) element)) {
                        next = (AdListItem) element;
                        break;
                    }
                }
                if (next == null) {
                    break;
                }
                // The state is recorded before preFetchAd runs. If that call reenters or throws,
                // the ad already counts as requested.
                this.states.put(next, AdRequestState.REQUESTED);
                next.preFetchAd(true);
            }
        } catch (Throwable th) {
            // The flag is also cleared on failure. Otherwise a throwing preFetchAd would make
            // every later call return at once.
            this.running = false;
            throw th;
        }
        this.running = false;
    }
}
