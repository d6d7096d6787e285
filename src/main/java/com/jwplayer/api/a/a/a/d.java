/*
 * Immutable holder for one media request's details: a URL, label, bitrate, MIME type, license URL,
 * DRM key set id and three flags, all fixed by the constructor. Parceling writes the object as a
 * single JSON string made by ParcelJson rather than field by field.
 */
package com.jwplayer.api.a.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import net.sydalor.android.ads7.ParcelCreator;
import net.sydalor.android.json.ParcelJson;

public class d implements Parcelable {

    public static final Creator<d> CREATOR = new ParcelCreator(1);

    public final String a;
    public final String b;
    public final int c;
    public final String d;
    public final boolean e;
    public final String f;
    public final String g;
    public final boolean h;
    public final boolean i;

    /**
     * Fields a to i take the nine arguments in order, from url through isEncrypted; no argument is
     * checked, so nulls are stored as given.
     */
    public d(String url, String label, int bitrate, String mimeType, boolean changeDefault, String licenseUrl, String drmKeySetId, boolean isLive, boolean isEncrypted) {
        this.a = url;
        this.b = label;
        this.c = bitrate;
        this.d = mimeType;
        this.e = changeDefault;
        this.f = licenseUrl;
        this.g = drmKeySetId;
        this.h = isLive;
        this.i = isEncrypted;
    }

    private String a() {
        return this.a;
    }

    private String b() {
        return this.b;
    }

    private int c() {
        return this.c;
    }

    private String d() {
        return this.d;
    }

    private boolean e() {
        return this.e;
    }

    private String f() {
        return this.f;
    }

    private String g() {
        return this.g;
    }

    private boolean h() {
        return this.h;
    }

    private boolean i() {
        return this.i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ParcelJson.toJson(this).toString());
    }
}
