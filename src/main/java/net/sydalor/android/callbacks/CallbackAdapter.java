package net.sydalor.android.callbacks;

import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.viafoura3.ConsentHandler;
import com.dorvolia.src.model.network.comments.CommentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * By kind: 11 whether a review was deleted (CommentsController.deleteReview through
 * handlers.ResponseHandler): a deleted review leaves the lists as a deleted comment does
 * (CommentsController.onCommentDeleted); a failed delete changes nothing. 12 the answer of the
 * notification service (CommentsController.subscribeToUser: following a comment's author) handed
 * to its callback, null when the request failed.
 */
public final class CallbackAdapter implements Consumer<Boolean>, Callback {
    public final int kind;
    public final CommentsController controller;
    public final CommentResponse comment;
    public final ConsentHandler service;
    public final Consumer answer;

    public CallbackAdapter(int kind, CommentsController controller, CommentResponse comment) {
        this.kind = kind;
        this.controller = controller;
        this.comment = comment;
        this.service = null;
        this.answer = null;
    }

    public CallbackAdapter(int kind, ConsentHandler service, Consumer answer) {
        this.kind = kind;
        this.controller = null;
        this.comment = null;
        this.service = service;
        this.answer = answer;
    }

    @Override
    public void accept(Boolean deleted) {
        if (kind != 11) {
            throw new IllegalStateException("CallbackAdapter kind " + kind);
        }
        if (Boolean.TRUE.equals(deleted)) {
            CommentsController.onCommentDeleted(controller, comment);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        answer.accept(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        answer.accept(null);
    }
}
