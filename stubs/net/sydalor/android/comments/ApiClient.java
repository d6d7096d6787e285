// Stand-in for the unserved comments SDK: its live-comments repository, holding the API service that
// DorvoLia.initialize creates.
package net.sydalor.android.comments;

import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.util.UUID;
import java.util.function.Consumer;

import com.dorvolia.src.model.network.comments.CommentResponse;

import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.commentslistener.CommentsCallback;
import net.sydalor.android.comments13.FlagCommentRequest;
import net.sydalor.android.reply.ReplyCommentMetadata;
import net.sydalor.android.reply.ReplyCommentRequest;
import net.sydalor.android.requests.CreateCommentMetadata;
import net.sydalor.android.requests.CreateCommentRequest;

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

    /** Sends a named event of the comments sheet through the SDK's analytics, once it is set up. */
    public void track(String eventName, String containerId, UUID section, net.sydalor.android.viafour.ArticleMetadata page) {
        if (net.sydalor.android.viafoura3.SdkAnalytics.instance != null) {
            net.sydalor.android.viafoura3.SdkAnalytics.instance.track(eventName, containerId, section, page);
        }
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

    /**
     * Posts a comment to the container, or a reply when [parentId] names the comment replied to,
     * with the [page] it is written on, and hands the posted comment to [done]; a failed post hands nothing.
     */
    public void createComment(String siteId, String containerId, String parentId, String text,
            net.sydalor.android.viafour.ArticleMetadata page, Consumer<CommentResponse> done) {
        Call<CommentResponse> call = parentId == null
                ? service.createComment(siteId, containerId, new CreateCommentRequest(text,
                        new CreateCommentMetadata(page.title, page.description, (String) page.imageUrl, page.url.toString(), null)), null)
                : service.replyComment(siteId, containerId, parentId, new ReplyCommentRequest(text,
                        new ReplyCommentMetadata(page.title, page.description, (String) page.imageUrl, page.url.toString()), containerId, parentId), null);
        call.enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    done.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<CommentResponse> call, Throwable t) {
            }
        });
    }

    /** Reports (flags) a comment of the container for [reason]; the answer is not read. */
    public void sendReport(UUID sectionUuid, UUID containerUuid, UUID contentUuid, String reason, String signature) {
        service.flagComment(sectionUuid.toString(), containerUuid.toString(), contentUuid.toString(), new FlagCommentRequest(reason), signature)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
    }

    /**
     * Fetches the container the comments sheet shows and hands it to [done]; a failed fetch hands
     * null (the controller then shows its error).
     */
    public void fetchContainer(UUID sectionUuid, String containerId, String signature, Consumer<CommentContainerByIdResponse> done) {
        service.commentContainerById(sectionUuid.toString(), containerId, signature).enqueue(new Callback<CommentContainerByIdResponse>() {
            @Override
            public void onResponse(Call<CommentContainerByIdResponse> call, Response<CommentContainerByIdResponse> response) {
                done.accept(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<CommentContainerByIdResponse> call, Throwable t) {
                done.accept(null);
            }
        });
    }

    /**
     * The new-comment screen's container request (comments.CommentsViewModel): the stand-in reads
     * the container by its id, as fetchContainer does, and hands it (or null) to [done].
     */
    public void createContainer(UUID sectionUuid, String containerId, String signature, Consumer<CommentContainerByIdResponse> done) {
        fetchContainer(sectionUuid, containerId, signature, done);
    }
}
