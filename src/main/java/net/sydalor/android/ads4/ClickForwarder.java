/*
 * Relays ad clicks to a remote listener. Both onAdClicked and S call the same onAdClicked on
 * clickListener, and only their log messages differ. A null listener turns each call into a no-op.
 * A RemoteException is logged and swallowed rather than thrown to the caller.
 */
package net.sydalor.android.ads4;

import android.os.RemoteException;
import net.sydalor.android.ads2.AdClickListener;
import net.sydalor.android.ads2.AdClickListener2;
import net.sydalor.android.ads5.AdConfig;
import net.sydalor.android.logging.LogTree;

public final class ClickForwarder implements AdClickListener, PhysicalClickListener {
    /**
     * Read under this object's lock by each callback. Writes to the public field take no lock.
     */
    public AdClickListener2 clickListener;

    @Override
    public synchronized void onAdClicked() {
        if (this.clickListener == null) {
            return;
        }
        try {
            clickListener.onAdClicked();
        } catch (RemoteException e) {
            // Ensures AdConfig is initialized before logging.
            int unused = AdConfig.value;
            LogTree.log("Remote Exception at onAdClicked.", e);
        }
    }

    @Override
    public synchronized void S() {
        if (this.clickListener == null) {
            return;
        }
        try {
            clickListener.onAdClicked();
        } catch (RemoteException e) {
            // Ensures AdConfig is initialized before logging.
            int unused = AdConfig.value;
            LogTree.log("Remote Exception at onPhysicalClick.", e);
        }
    }

    /**
     * Does nothing, so this event never reaches clickListener.
     */
    @Override
    public synchronized void W() {

    }
}
