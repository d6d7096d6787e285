package net.sydalor.android.comments3;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.util.UUID;

import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.analytics.FlagSupplier;
import net.sydalor.android.comments.ApiClient;
import net.sydalor.android.inject.DaggerModule;
import net.sydalor.android.network.RetrofitCallback;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viafour.CommentAction;
import net.sydalor.android.viafour.CommentItem;

/**
 * Runs one of four actions on a single comment, chosen by opcode; the controller and item are
 * fixed at construction and the action runs once per run() call.
 */
public final class CommentActionTask implements CommentAction {
    public final CommentsController container;
    public final CommentItem commentItem;
    public final int opcode;

    public CommentActionTask(CommentsController container, CommentItem commentItem, int opcode) {
        this.opcode = opcode;
        this.container = container;
        this.commentItem = commentItem;
    }

    // 分发逻辑
    @Override
    public final void run() {
        // Opcodes 0, 1 and 2 pick share, disable and report; every other value, including
        // negatives, falls through to copying the link.
        switch (opcode) {
            case 0:
                shareComment(commentItem);
                return;
            case 1:
                disableComment(commentItem);
                return;
            case 2:
                reportComment(commentItem);
                return;
            default:
                copyLink(commentItem);
                return;
        }
    }

    private void shareComment(CommentItem commentItem) {
        // Follows the author only when the item does not follow them yet; a followed author makes
        // this a no-op.
        if (!commentItem.isFollowing()) {
            container.displayComment(commentItem);
        }
    }

    private void disableComment(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;

        ApiClient apiClient = container.updateCommentsList;
        // UUID.fromString throws IllegalArgumentException when response.contentUuid is not a well-formed
        // UUID, so the request is never sent; the round trip also normalises the id's text form
        // before it goes out.
        UUID uuid = UUID.fromString(response.contentUuid);
        FlagSupplier handler = new FlagSupplier(12);
        apiClient.service
                .disableComment(
                        container.appId.toString().toUpperCase(),
                        container.containerUuid.toString(),
                        uuid.toString(),
                        container.authToken)
                .enqueue(new DaggerModule(handler, 7));
    }

    private void reportComment(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;

        ApiClient apiClient = container.updateCommentsList;
        UUID uuid = UUID.fromString(response.contentUuid);
        CallbackFactory handler = new CallbackFactory(11);
        apiClient.service
                .spamComment(
                        container.appId.toString().toUpperCase(),
                        container.containerUuid.toString(),
                        uuid.toString(),
                        container.authToken)
                .enqueue(new RetrofitCallback(handler, 12));
    }

    // Copies a moderation console search link for this comment to the clipboard
    private void copyLink(CommentItem commentItem) {
        CommentResponse response = commentItem.comment;

        // Embeds response.contentUuid unescaped inside a JSON filter array, so the id must not contain a
        // double quote or the query text breaks.
        String query = StringUtils.concat(
                new StringBuilder("?filters=[{\"field\":\"content_id\",\"operator\":\"equals\",\"values\":[\""),
                response.contentUuid,
                "\"]},{\"field\":\"service\",\"operator\":\"equals\",\"values\":[\"livecomment\"]}]");
        String search = "https://console.viafoura.co/moderation/quick_search" + query;

        // The clip label is empty; only the URL text matters to anything that pastes it.
        ClipData data = ClipData.newPlainText("", search);
        ClipboardManager clipboardManager = (ClipboardManager) DorvoLia.appContext.getSystemService("clipboard");
        clipboardManager.setPrimaryClip(data);
    }
}
