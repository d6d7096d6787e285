// Stand-in for one of the ad SDK's parcel types (play-services-ads internals, which the registry
// here does not serve): its fields in field-id order, written in the safe-parcel form that
// net.sydalor.android.ads2.AdParcelCreator (kind 0) reads back.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import net.sydalor.android.ads2.AdParcelCreator;

public final class zzc extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzc> CREATOR = new AdParcelCreator(0);

    public final String zza;
    public final String zzb;

    public zzc(String string1, String string2) {
        this.zza = string1;
        this.zzb = string2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, zza, false);
        SafeParcelWriter.writeString(out, 2, zzb, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
