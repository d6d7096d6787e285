// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 7) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzfw extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzfw> CREATOR = new AdParcelCreator(7);

    public final boolean zza;
    public final boolean zzb;
    public final boolean zzc;

    public zzfw(boolean bool2, boolean bool3, boolean bool4) {
        this.zza = bool2;
        this.zzb = bool3;
        this.zzc = bool4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 2, zza);
        SafeParcelWriter.writeBoolean(out, 3, zzb);
        SafeParcelWriter.writeBoolean(out, 4, zzc);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
