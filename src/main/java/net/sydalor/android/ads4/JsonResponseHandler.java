/*
 * Passes JSON results into a ResponseCallback in one of two modes, fixed by the constructor used:
 * 0 for the AsyncAdResponseTask one, 1 for the ClientDownloadProvider one. Success sets the JSON
 * object on the callback. Failure sets a zzbup built from the message. Only mode 1 swallows an
 * IllegalStateException from the callback and gives a null message the no-argument zzbup.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzbup;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements JsonCallback {
    /**
     * Either 0 or 1. It picks the branch in both callback methods.
     */
    public final int mode;
    public final ResponseCallback callback;

    public JsonResponseHandler(AsyncAdResponseTask task, ResponseCallback responseCallback) {
        this.mode = 0;
        this.callback = responseCallback;
        // The task is only null-checked, never stored.
        Objects.requireNonNull(task);
    }

    @Override
    public final void onJsonFailure(String message) {
        switch (mode) {
            case 0: {
                zzbup failure = new zzbup(message);
                callback.setException(failure);
                break;
            }
            // Mode 1: a null message gets the no-argument zzbup, and an IllegalStateException
            // thrown by setException is ignored.
            default: {
                ResponseCallback callback = this.callback;
                try {
                    if (message == null) {
                        callback.setException(new zzbup());
                    } else {
                        callback.setException((new zzbup(message)));
                    }
                } catch (IllegalStateException e) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onJsonSuccess(JSONObject json) {
        switch (this.mode) {
            case 0: {
                callback.set(json);
                break;
            }
            default: {
                ResponseCallback callback = this.callback;
                try {
                    // Lets the checked JSONException be caught below.
                    if (false) {
                        throw (JSONException) null;
                    }
                    callback.set(json);
                } catch (IllegalStateException e) {
                } catch (JSONException e) {
                    callback.setException(e);
                }
            }
        }
    }

    /**
     * The provider is neither stored nor checked.
     */
    public JsonResponseHandler(ClientDownloadProvider provider, ResponseCallback responseCallback) {
        this.mode = 1;
        this.callback = responseCallback;
    }
}
