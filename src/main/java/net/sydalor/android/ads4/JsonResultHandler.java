/*
 * Connects a JSON callback to a ResponseCallback. On success, the holder's parser turns the JSON
 * object into a result for onResult. On failure, an error object built from the error code goes to
 * onError. In both paths the completable is completed in a finally block, so it is signalled even
 * when parsing or the listener throws.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzbup;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements JsonCallback {
    public final Holder holder;
    public final Completable completable;
    public final ResponseCallback listener;

    public JsonResultHandler(Holder holder, Completable completable, ResponseCallback responseCallback) {
        // Only holder is checked for null here; completable and listener are stored as given.
        Objects.requireNonNull(holder);
        this.holder = holder;
        this.completable = completable;
        this.listener = responseCallback;
    }

    @Override // net.sydalor.android.ads4.JsonCallback
    public final void onSuccess(JSONObject jSONObject) {
        Completable completable = this.completable;
        ResponseCallback responseCallback = this.listener;
        try {
            if (false) {
                throw (JSONException) null;
            }
            // The parser is cast to JsonParser. A JSONException from parse goes to onError, while
            // an IllegalStateException from parse or onResult is swallowed and the listener hears
            // nothing.
            responseCallback.onResult(((JsonParser) this.holder.parser).parse(jSONObject));
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            responseCallback.onError(e);
        } finally {
            // Runs after onResult or onError, so anything waiting on the completable sees the
            // listener already notified.
            completable.complete();
        }
    }

    @Override // net.sydalor.android.ads4.JsonCallback
    public final void onFailure(String errorCode) {
        Completable completable = this.completable;
        ResponseCallback responseCallback = this.listener;
        try {
            // A null code builds the no-argument error; otherwise the code is passed into the
            // error.
            if (errorCode == null) {
                responseCallback.onError(new zzbup());
            } else {
                responseCallback.onError(new zzbup(errorCode));
            }
        } catch (IllegalStateException unused) {
        } finally {
            completable.complete();
        }
    }
}
