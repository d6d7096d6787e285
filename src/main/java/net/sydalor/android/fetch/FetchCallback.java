package net.sydalor.android.fetch;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the body of a finished request to the callback; a failed or empty answer hands null.
 * The kind is the request's code (11: one comment fetched again).
 */
public final class FetchCallback<T> implements Callback<T> {
    public final Consumer<T> callback;
    public final int kind;

    public FetchCallback(Consumer<T> callback, int kind) {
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
