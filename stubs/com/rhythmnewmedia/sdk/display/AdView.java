package com.rhythmnewmedia.sdk.display;

import android.content.Context;
import android.view.View;

import com.rhythmnewmedia.sdk.NoAdReason;

/*
 * Plain stand-in for the rhythm ad SDK's banner view (com.rhythmnewmedia.sdk; not served): it serves
 * no ads; a request ends with the listener hearing that no ad came.
 */
public class AdView extends View {

    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdEventListener(AdEventListener<? extends AdView> listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void requestNewAd() {
        if (listener != null) {
            listener.onWillRequestAd(this);
            listener.onNoAdReceived(this, NoAdReason.NO_AD_AVAILABLE);
        }
    }
}
