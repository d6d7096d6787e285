// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 8) reads back.
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;
import net.sydalor.android.ads2.AdParcelCreator;

/**
 * Holds 28 values and writes each as a safe-parcel field whose id is its place in the constructor,
 * 1 through 28, between the object header and its closing length.
 */
public final class zzm extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzm> CREATOR = new AdParcelCreator(8);

    public final int zza;
    public final long zzb;
    public final Bundle zzc;
    public final int zzd;
    public final List<String> zze;
    public final boolean zzf;
    public final int zzg;
    public final boolean zzh;
    public final String zzi;
    public final zzft zzj;
    public final Location zzk;
    public final String zzl;
    public final Bundle zzm;
    public final Bundle zzn;
    public final List<String> zzo;
    public final String zzp;
    public final String zzq;
    public final boolean zzr;
    public final zzc zzs;
    public final int zzt;
    public final String zzu;
    public final List<String> zzv;
    public final int zzw;
    public final String zzx;
    public final int zzy;
    public final long zzz;
    public final long zzaa;
    public final int zzab;

    public zzm(int int1, long long2, Bundle bundle3, int int4, List<String> list5, boolean bool6, int int7, boolean bool8, String string9, zzft nested10, Location location11, String string12, Bundle bundle13, Bundle bundle14, List<String> list15, String string16, String string17, boolean bool18, zzc nested19, int int20, String string21, List<String> list22, int int23, String string24, int int25, long long26, long long27, int int28) {
        this.zza = int1;
        this.zzb = long2;
        this.zzc = bundle3;
        this.zzd = int4;
        this.zze = list5;
        this.zzf = bool6;
        this.zzg = int7;
        this.zzh = bool8;
        this.zzi = string9;
        this.zzj = nested10;
        this.zzk = location11;
        this.zzl = string12;
        this.zzm = bundle13;
        this.zzn = bundle14;
        this.zzo = list15;
        this.zzp = string16;
        this.zzq = string17;
        this.zzr = bool18;
        this.zzs = nested19;
        this.zzt = int20;
        this.zzu = string21;
        this.zzv = list22;
        this.zzw = int23;
        this.zzx = string24;
        this.zzy = int25;
        this.zzz = long26;
        this.zzaa = long27;
        this.zzab = int28;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, zza);
        SafeParcelWriter.writeLong(out, 2, zzb);
        // With writeNull false, a null bundle, list, string or nested parcelable is left out of
        // the parcel entirely, so the reader finds no entry for that field id.
        SafeParcelWriter.writeBundle(out, 3, zzc, false);
        SafeParcelWriter.writeInt(out, 4, zzd);
        SafeParcelWriter.writeStringList(out, 5, zze, false);
        SafeParcelWriter.writeBoolean(out, 6, zzf);
        SafeParcelWriter.writeInt(out, 7, zzg);
        SafeParcelWriter.writeBoolean(out, 8, zzh);
        SafeParcelWriter.writeString(out, 9, zzi, false);
        SafeParcelWriter.writeParcelable(out, 10, zzj, flags, false);
        SafeParcelWriter.writeParcelable(out, 11, zzk, flags, false);
        SafeParcelWriter.writeString(out, 12, zzl, false);
        SafeParcelWriter.writeBundle(out, 13, zzm, false);
        SafeParcelWriter.writeBundle(out, 14, zzn, false);
        SafeParcelWriter.writeStringList(out, 15, zzo, false);
        SafeParcelWriter.writeString(out, 16, zzp, false);
        SafeParcelWriter.writeString(out, 17, zzq, false);
        SafeParcelWriter.writeBoolean(out, 18, zzr);
        SafeParcelWriter.writeParcelable(out, 19, zzs, flags, false);
        SafeParcelWriter.writeInt(out, 20, zzt);
        SafeParcelWriter.writeString(out, 21, zzu, false);
        SafeParcelWriter.writeStringList(out, 22, zzv, false);
        SafeParcelWriter.writeInt(out, 23, zzw);
        SafeParcelWriter.writeString(out, 24, zzx, false);
        SafeParcelWriter.writeInt(out, 25, zzy);
        SafeParcelWriter.writeLong(out, 26, zzz);
        SafeParcelWriter.writeLong(out, 27, zzaa);
        SafeParcelWriter.writeInt(out, 28, zzab);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
