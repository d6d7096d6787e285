/*
 * Ad configuration built from an ImaDaiRequest that keeps the request's DAI settings and its d
 * request object as public final fields; parceling writes the whole object as a single JSON string
 * from HtmlFormatter.
 */
package com.jwplayer.api.a.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import net.sydalor.android.ads7.ImaDaiRequest;
import net.sydalor.android.ads7.ParcelCreator;
import net.sydalor.android.ads6.BaseAdConfig;
import net.sydalor.android.format.HtmlFormatter;

public final class c extends BaseAdConfig implements Parcelable {

    public static final Creator<c> CREATOR = new ParcelCreator(0);

    public final ImaDaiSettings a;
    public final d b;

    /**
     * The byte argument is ignored and only separates this public constructor's signature from the
     * private one it delegates to.
     */
    public c(ImaDaiRequest imaDaiRequest, byte marker) {
        this(imaDaiRequest);
    }

    private c(ImaDaiRequest imaDaiRequest) {
        super(imaDaiRequest);

        this.a = imaDaiRequest.daiSettings;
        this.b = imaDaiRequest.adRequest;
    }

    private ImaDaiSettings a() {
        return this.a;
    }

    private d b() {
        return this.b;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(HtmlFormatter.getInstance().toJson(this).toString());
    }
}
