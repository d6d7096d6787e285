/*
 * Ad configuration built from an ImaAdTagRequest that keeps only the request's ad tag string in
 * field b, and parcels itself as one JSON string produced by HtmlFormatter.
 */
package com.jwplayer.api.a.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import net.sydalor.android.ads7.AdBase;
import net.sydalor.android.ads7.ImaAdTagRequest;
import net.sydalor.android.ads7.ParcelCreator;
import net.sydalor.android.format.HtmlFormatter;

public final class e extends AdBase implements Parcelable {

    public static final Creator<e> CREATOR = new ParcelCreator(2);

    public final String b;

    /**
     * The byte argument is ignored; it just keeps this public constructor's signature apart from
     * the private one.
     */
    public e(ImaAdTagRequest imaAdTagRequest, byte marker) {
        this(imaAdTagRequest);
    }

    private e(ImaAdTagRequest imaAdTagRequest) {
        super(imaAdTagRequest);

        b = imaAdTagRequest.adTag;
    }

    private String a() {
        return b;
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
