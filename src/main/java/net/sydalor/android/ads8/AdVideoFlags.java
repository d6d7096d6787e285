/*
 * Holds three read-only flags for CSI, video and reporting, copied one-to-one from either of two
 * sources.
 */
package net.sydalor.android.ads8;

import com.google.android.gms.ads.internal.client.zzfw;

import net.sydalor.android.adflags.AdVideoFlagsSource;

public final class AdVideoFlags {
    public final boolean csiEnabled;
    public final boolean videoEnabled;
    public final boolean reportingEnabled;

    /**
     * Takes the parcel's zza, zzb and zzc in that order as csi, video and reporting.
     */
    public AdVideoFlags(zzfw parcel) {
        this.csiEnabled = parcel.zza;
        this.videoEnabled = parcel.zzb;
        this.reportingEnabled = parcel.zzc;
    }

    public AdVideoFlags(AdVideoFlagsSource advideoflags) {
        this.csiEnabled = advideoflags.csiEnabled;
        this.videoEnabled = advideoflags.videoEnabled;
        this.reportingEnabled = advideoflags.reportingEnabled;
    }
}
