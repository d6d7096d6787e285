// Stands in for the unserved consent SDK: the preference centre fetch's callback, which hands the
// answer to the screen's response listener.
package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UIProperty.d;

import net.sydalor.android.cmp.PcDataResponseListener;

public final class k implements Runnable {
    public final d useCase;
    public final String requestId;
    public final OTPublishersHeadlessSDK sdk;
    public final PcDataResponseListener listener;

    public k(d useCase, String requestId, OTPublishersHeadlessSDK sdk, PcDataResponseListener listener, int kind) {
        this.useCase = useCase;
        this.requestId = requestId;
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResponse();
    }
}
