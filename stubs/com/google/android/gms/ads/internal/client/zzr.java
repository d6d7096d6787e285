// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 9) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzr extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzr> CREATOR = new AdParcelCreator(9);

    public final String zza;
    public final int zzb;
    public final int zzc;
    public final boolean zzd;
    public final int zze;
    public final int zzf;
    public final zzr[] zzg;
    public final boolean zzh;
    public final boolean zzi;
    public final boolean zzj;
    public final boolean zzk;
    public final boolean zzl;
    public final boolean zzm;
    public final boolean zzn;
    public final boolean zzo;
    public final boolean zzp;

    public zzr(String string2, int int3, int int4, boolean bool5, int int6, int int7, zzr[] nestedArray8, boolean bool9, boolean bool10, boolean bool11, boolean bool12, boolean bool13, boolean bool14, boolean bool15, boolean bool16, boolean bool17) {
        this.zza = string2;
        this.zzb = int3;
        this.zzc = int4;
        this.zzd = bool5;
        this.zze = int6;
        this.zzf = int7;
        this.zzg = nestedArray8;
        this.zzh = bool9;
        this.zzi = bool10;
        this.zzj = bool11;
        this.zzk = bool12;
        this.zzl = bool13;
        this.zzm = bool14;
        this.zzn = bool15;
        this.zzo = bool16;
        this.zzp = bool17;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, zza, false);
        SafeParcelWriter.writeInt(out, 3, zzb);
        SafeParcelWriter.writeInt(out, 4, zzc);
        SafeParcelWriter.writeBoolean(out, 5, zzd);
        SafeParcelWriter.writeInt(out, 6, zze);
        SafeParcelWriter.writeInt(out, 7, zzf);
        SafeParcelWriter.writeTypedArray(out, 8, zzg, flags, false);
        SafeParcelWriter.writeBoolean(out, 9, zzh);
        SafeParcelWriter.writeBoolean(out, 10, zzi);
        SafeParcelWriter.writeBoolean(out, 11, zzj);
        SafeParcelWriter.writeBoolean(out, 12, zzk);
        SafeParcelWriter.writeBoolean(out, 13, zzl);
        SafeParcelWriter.writeBoolean(out, 14, zzm);
        SafeParcelWriter.writeBoolean(out, 15, zzn);
        SafeParcelWriter.writeBoolean(out, 16, zzo);
        SafeParcelWriter.writeBoolean(out, 17, zzp);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
