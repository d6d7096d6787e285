// Stand-in for the unserved comments SDK: posted to the main thread by DorvoLia.initialize when it
// runs elsewhere, to register the analytics lifecycle observer there.
package net.sydalor.android.viafoura3;

import net.sydalor.android.refresh.RefreshTimeObserver;

public final class SwitchRunnable implements Runnable {
    public final SdkAnalytics analytics;
    /** The SDK's code for this task. */
    public final int kind;

    public SwitchRunnable(SdkAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLifecycleOwner.instance.lifecycle.addObserver(new RefreshTimeObserver(analytics));
    }
}
