/*
 * Binder interface for delivering paid events and for asking whether such events are enabled.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzt;

public interface PaidEventListener extends IInterface {
    void setPaidEventListener(zzt paidEvent);

    boolean isPaidEventEnabled();
}
