package net.sydalor.android.actions;

import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.UUID;

import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.comments.CommentMenuEntry;
import net.sydalor.android.comments13.FlagCommentRequest;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.common.ActionCallback;
import net.sydalor.android.report.ReportDialogFragment;
import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.viafour.CommentItem;

/**
 * The comment menu's flag entry (kind 4). A comment the user already flagged is left alone. A
 * signed-in user gets the report sheet (report/ReportDialogFragment: pick a reason, then the flag
 * request) where the site's bootstrap settings turn reporting reasons on (enableReportingReasons
 * 1); elsewhere the comment or review is flagged at once, without a reason. A signed-out user's try
 * is tracked and the host is asked for the sign-in prompt.
 */
public final class ToggleAction extends CommentMenuEntry {
    public final boolean flagged;
    /** The menu's fifth argument (false); nothing here reads it. */
    public final boolean option;

    public ToggleAction(CommentsController controller, boolean flagged, CommentItem item, int kind, boolean option) {
        super(controller, item, kind);
        this.flagged = flagged;
        this.option = option;
    }

    @Override
    public void run() {
        if (kind != 4 || flagged) {
            return;
        }
        CommentsController c = controller;
        CommentResponse comment = item.comment;
        if (c.userSession.isLoggedIn()) {
            BootstrapResponse.BootstrapResult config = c.bootstrap.bootstrapConfig;
            if (config != null && config.settings != null && config.settings.enableReportingReasons != null
                    && config.settings.enableReportingReasons.intValue() == 1) {
                PreviewCommentsFragment fragment = c.featuredView;
                ReportDialogFragment sheet = new ReportDialogFragment();
                // The sheet's sectionUUID, commentContainerUUID and contentUUID: the flag request's path.
                sheet.sessionId = c.appId;
                sheet.authorId = UUID.fromString(comment.contentContainerUuid);
                sheet.contentId = UUID.fromString(comment.contentUuid);
                sheet.themeConfig = c.themeState;
                sheet.themeApplier = c.analyticsTracker;
                sheet.show(fragment.fragmentManager(), "reportFragment");
                return;
            }
            // The answer has no body; the container's live 'flagged' event brings the change.
            (conversations() ? comments().flagComment(site(), container(), id(), new FlagCommentRequest(null), c.authToken)
                    : reviews().flagReview(site(), container(), id(), new FlagCommentRequest(null), c.authToken)).enqueue(new Sent());
            return;
        }
        c.analytics.track("livecomments_comment_flag", c.containerName, c.appId, c.pageInfo);
        ActionCallback callback = c.actionCallback;
        if (callback != null) {
            callback.onAction(VFActionType.authPressed, new ActionData());
        }
    }
}
