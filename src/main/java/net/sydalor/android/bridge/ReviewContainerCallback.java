package net.sydalor.android.bridge;

import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import java.util.UUID;
import java.util.function.Consumer;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.viafoura3.TaskWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reviews container's answer (kind 9: CommentsController.loadContainer asked the reviews
 * service to create the article's container, which may already exist): either way the container
 * is then read by its id and handed to the callback, null when it cannot be read.
 */
public final class ReviewContainerCallback implements Callback<Object> {
    public final int kind;
    public final String containerId;
    public final TaskWrapper reviews;
    public final UUID site;
    public final Consumer<CommentContainerByIdResponse> callback;

    public ReviewContainerCallback(int kind, String containerId, TaskWrapper reviews, UUID site, Consumer<CommentContainerByIdResponse> callback) {
        this.kind = kind;
        this.containerId = containerId;
        this.reviews = reviews;
        this.site = site;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        readContainer();
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        readContainer();
    }

    private void readContainer() {
        reviews.service.reviewContainerById(site.toString().toUpperCase(), containerId)
                .enqueue(new Callback<CommentContainerByIdResponse>() {
                    @Override
                    public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                        callback.accept(response.isSuccessful() ? response.body() : null);
                    }

                    @Override
                    public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                        callback.accept(null);
                    }
                });
    }
}
