package net.sydalor.android.handlers;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands whether a request without a body succeeded to the callback: true for a successful
 * answer, false for an error answer or a failure (request code 25: CommentsController.deleteReview,
 * whose callback removes the review only when it was deleted).
 */
public final class ResponseHandler<T> implements Callback<T> {
    public final Consumer<Boolean> callback;
    public final int kind;

    public ResponseHandler(Consumer<Boolean> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        callback.accept(response.isSuccessful());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        callback.accept(Boolean.FALSE);
    }
}
