/*
 * Deferred setter queued by ApiFunctionTracker. Opcode 0 sets the URI as the URL on the tracker's
 * LinkHandler, and any other opcode sets it as the referrer; it returns Unit.
 */
package net.sydalor.android.coroutine2;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UriCallback implements Function0 {
    public final int opcode;
    public final ApiFunctionTracker owner;
    public final Uri uri;

    public UriCallback(ApiFunctionTracker owner, Uri uri, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                owner.state.setUrl(uri);
                break;
            // Any nonzero opcode lands here, not just 1.
            default:
                owner.state.setReferrer(uri);
                break;
        }
        return Unit.INSTANCE;
    }
}
