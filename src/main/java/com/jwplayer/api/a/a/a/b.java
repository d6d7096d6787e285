/*
 * Ad configuration built from an ImaAdRequest that keeps the request's ad break list as its
 * schedule and, when parceled, writes itself as one JSON string produced by HtmlFormatter.
 */
package com.jwplayer.api.a.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

import net.sydalor.android.ads7.AdBase;
import net.sydalor.android.ads7.ImaAdRequest;
import net.sydalor.android.format.HtmlFormatter;
import net.sydalor.android.parcel5.MultiTypeParcelCreator;

public final class b extends AdBase implements Parcelable {

    public static final Creator<b> CREATOR = new MultiTypeParcelCreator(29);

    private final List<AdBreak> b;

    /**
     * The byte argument is ignored; it only gives this public constructor a signature apart from
     * the private one it calls.
     */
    public b(ImaAdRequest imaAdRequest, byte marker) {
        this(imaAdRequest);
    }

    private b(ImaAdRequest imaAdRequest) {
        super(imaAdRequest);

        b = imaAdRequest.adBreaks;
    }

    public final List<AdBreak> getSchedule() {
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
