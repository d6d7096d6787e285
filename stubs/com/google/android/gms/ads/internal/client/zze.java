// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 2) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zze extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zze> CREATOR = new AdParcelCreator(2);

    public final int zza;
    public final String zzb;
    public final String zzc;
    public final zze zzd;
    public final IBinder zze;

    public zze(int int1, String string2, String string3, zze nested4, IBinder binder5) {
        this.zza = int1;
        this.zzb = string2;
        this.zzc = string3;
        this.zzd = nested4;
        this.zze = binder5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, zza);
        SafeParcelWriter.writeString(out, 2, zzb, false);
        SafeParcelWriter.writeString(out, 3, zzc, false);
        SafeParcelWriter.writeParcelable(out, 4, zzd, flags, false);
        SafeParcelWriter.writeIBinder(out, 5, zze, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
