package net.sydalor.android.callbacks;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.trending2.TrendingStateHolder;
import net.sydalor.android.trending2.TrendingViewModel;
import net.sydalor.android.viafoura3.ConsentHandler;
import net.sydalor.android.viafour.Pair2;
import com.dorvolia.src.model.network.comments.CommentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * By kind: 11 whether a review was deleted (CommentsController.deleteReview through
 * handlers.ResponseHandler): a deleted review leaves the lists as a deleted comment does
 * (CommentsController.onCommentDeleted); a failed delete changes nothing. 12 the answer of the
 * notification service (CommentsController.subscribeToUser: following a comment's author) handed
 * to its callback, null when the request failed. 17 the trending list CommentsLoader asks for:
 * its entries become the trending view model's items (one Pair2 an article), which then has data,
 * and its list shows them (a failed request leaves no items).
 */
public final class CallbackAdapter implements Consumer<Boolean>, Callback {
    public final int kind;
    public final CommentsController controller;
    public final CommentResponse comment;
    public final ConsentHandler service;
    public final Consumer answer;
    public final TrendingStateHolder trending;

    public CallbackAdapter(int kind, CommentsController controller, CommentResponse comment) {
        this.kind = kind;
        this.controller = controller;
        this.comment = comment;
        this.service = null;
        this.answer = null;
        this.trending = null;
    }

    public CallbackAdapter(TrendingStateHolder trending, int kind) {
        this.kind = kind;
        this.controller = null;
        this.comment = null;
        this.service = null;
        this.answer = null;
        this.trending = trending;
    }

    public CallbackAdapter(int kind, ConsentHandler service, Consumer answer) {
        this.kind = kind;
        this.controller = null;
        this.comment = null;
        this.service = service;
        this.answer = answer;
        this.trending = null;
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
        if (kind == 17) {
            TrendingResponse body = response.isSuccessful() ? (TrendingResponse) response.body() : null;
            showTrending(body != null && body.trending != null ? new ArrayList(body.trending) : new ArrayList());
            return;
        }
        answer.accept(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 17) {
            showTrending(new ArrayList());
            return;
        }
        answer.accept(null);
    }

    private void showTrending(ArrayList items) {
        TrendingViewModel viewModel = trending.viewModel;
        viewModel.items = new ArrayList();
        for (Object result : items) {
            viewModel.items.add(new Pair2((TrendingResponse.TrendingResult) result));
        }
        viewModel.hasData = true;
        // Before the list's view exists, its onViewCreated shows the items.
        if (viewModel.trendingInterface != null && viewModel.trendingInterface.rootView != null) {
            viewModel.trendingInterface.showItems(viewModel.items);
        }
    }
}
