// Stand-in for the unserved comments SDK: the Retrofit callback that hands a request's outcome to
// its handler.
package net.sydalor.android.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCallback<T> implements Callback<T> {
    public final RequestResultHandler handler;
    /** The SDK's code for the request. */
    public final int kind;

    public RequestCallback(RequestResultHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handler.onResult(kind, response.isSuccessful(), null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handler.onResult(kind, false, t);
    }
}
