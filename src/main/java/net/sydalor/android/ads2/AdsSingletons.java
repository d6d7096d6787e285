/*
 * Holds one process-wide set of shared ads components. The set is created eagerly during class
 * initialisation and reached through INSTANCE.
 */
package net.sydalor.android.ads2;

import net.sydalor.android.ads4.ClientPool;
import net.sydalor.android.ads4.PublisherAdapterStub;
import net.sydalor.android.ads4.RequestCache;
import net.sydalor.android.ads4.SettingsStore;

public final class AdsSingletons {

    public final ClientPool clientPool;

    public final RequestCache requestCache;

    public final SettingsStore settingsStore;

    public final PublisherAdapterStub eventQueue;

    public AdsSingletons() {
            // The values 3 and 6 are passed unchanged to the ClientPool and RequestCache
            // constructors.
            this.clientPool = new ClientPool(3);
            this.requestCache = new RequestCache(6);
            this.settingsStore = new SettingsStore();
            this.eventQueue = new PublisherAdapterStub();
    }

    /**
     * Because INSTANCE is built during class initialisation, all callers share the same four
     * objects.
     */
    public static final AdsSingletons INSTANCE = new AdsSingletons();
}
