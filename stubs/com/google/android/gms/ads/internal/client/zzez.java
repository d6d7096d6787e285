// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 3) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzez extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzez> CREATOR = new AdParcelCreator(3);

    public final int zza;
    public final int zzb;
    public final String zzc;

    public zzez(int int1, int int2, String string3) {
        this.zza = int1;
        this.zzb = int2;
        this.zzc = string3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, zza);
        SafeParcelWriter.writeInt(out, 2, zzb);
        SafeParcelWriter.writeString(out, 3, zzc, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
