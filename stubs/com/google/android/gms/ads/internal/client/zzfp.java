// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 4) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzfp extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzfp> CREATOR = new AdParcelCreator(4);

    public final String zza;
    public final int zzb;
    public final zzm zzc;
    public final int zzd;
    public final boolean zze;

    public zzfp(String string1, int int2, zzm nested3, int int4, boolean bool5) {
        this.zza = string1;
        this.zzb = int2;
        this.zzc = nested3;
        this.zzd = int4;
        this.zze = bool5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, zza, false);
        SafeParcelWriter.writeInt(out, 2, zzb);
        SafeParcelWriter.writeParcelable(out, 3, zzc, flags, false);
        SafeParcelWriter.writeInt(out, 4, zzd);
        SafeParcelWriter.writeBoolean(out, 5, zze);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
