/*
 * Binder-backed interface for driving one ad: destroy, pause, resume and show it, and set its
 * click listener, error object and interstitial mode.
 */
package net.sydalor.android.ads4;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallbacks extends IInterface {
    void destroy();

    void pause();

    void resume();

    void setAdClickListener(AdClickListener listener);

    void setAdListener(zze error);

    void setInterstitialMode(int i);

    void show();
}
