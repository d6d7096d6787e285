package net.sydalor.android.network;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the body of a finished request to the callback; a failed or empty answer hands null
 * (CommentsController.onRepliesLoaded then adds nothing). The kind is the request's
 * code (9: a comment's replies page). RetrofitCallback, queue.EnqueueCallback, responses.ResponseCallback,
 * services.ServiceCallback, calls.CallWrapper, fetch.FetchCallback and tasks.CallbackBridge are this
 * class under the names other callers give it.
 */
public class CallbackAdapter<T> implements Callback<T> {
    public final Consumer<T> callback;
    public final int kind;

    public CallbackAdapter(Consumer<T> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        callback.accept(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        callback.accept(null);
    }
}
