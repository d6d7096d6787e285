// Stand-in for the unserved comments SDK: its live-comments repository, holding the API service that
// DorvoLia.initialize creates.
package net.sydalor.android.comments;

import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.util.UUID;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.commentslistener.CommentsCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiClient {
    public static ApiClient instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public LiveCommentsApiService service;

    public ApiClient(int kind) {
        this.kind = kind;
    }

    /** Fetches a container by its id and hands it to the callback; a failed fetch hands nothing. */
    public void getCommentContainer(UUID sectionUuid, String containerId, String signature, CommentsCallback callback) {
        service.commentContainerById(sectionUuid.toString(), containerId, signature).enqueue(new Callback<CommentContainerByIdResponse>() {
            @Override
            public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.bind(response.body());
                }
            }

            @Override
            public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
            }
        });
    }
}
