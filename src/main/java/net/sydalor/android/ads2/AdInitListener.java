package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder interface for reporting the outcome of SDK initialization.
 */
public interface AdInitListener extends IInterface {

    void onInitFailed(zze error);

    void onInitComplete();


}
