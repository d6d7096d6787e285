// Stand-in for the unserved comments SDK: what it does with the outcome of a request that returns
// nothing to show (a saved setting): a failure is logged, nothing else happens.
package net.sydalor.android.callbacks;

import android.util.Log;

public final class RequestResultHandler {
    /** The SDK's code for this handler. */
    public final int kind;

    public RequestResultHandler(int kind) {
        this.kind = kind;
    }

    public void onResult(int request, boolean success, Throwable error) {
        if (!success) {
            Log.w("DorvoLia", "request " + request + " failed", error);
        }
    }
}
