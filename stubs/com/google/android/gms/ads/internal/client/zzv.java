// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 11) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzv extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzv> CREATOR = new AdParcelCreator(11);

    public final String zza;
    public final long zzb;
    public final zze zzc;
    public final Bundle zzd;
    public final String zze;
    public final String zzf;
    public final String zzg;
    public final String zzh;

    public zzv(String string1, long long2, zze nested3, Bundle bundle4, String string5, String string6, String string7, String string8) {
        this.zza = string1;
        this.zzb = long2;
        this.zzc = nested3;
        this.zzd = bundle4;
        this.zze = string5;
        this.zzf = string6;
        this.zzg = string7;
        this.zzh = string8;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, zza, false);
        SafeParcelWriter.writeLong(out, 2, zzb);
        SafeParcelWriter.writeParcelable(out, 3, zzc, flags, false);
        SafeParcelWriter.writeBundle(out, 4, zzd, false);
        SafeParcelWriter.writeString(out, 5, zze, false);
        SafeParcelWriter.writeString(out, 6, zzf, false);
        SafeParcelWriter.writeString(out, 7, zzg, false);
        SafeParcelWriter.writeString(out, 8, zzh, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
