/*
 * A callback interface whose single method receives a zzaub value.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzaub;

public interface SignalListener {
    public void onSignal(zzaub aub);
}
