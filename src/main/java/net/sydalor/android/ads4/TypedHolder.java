package net.sydalor.android.ads4;

import com.dorvolia.src.model.local.VFActionType;

import net.sydalor.android.common.ActionCallback;
import net.sydalor.android.viafour.ActionData;

/**
 * The comments SDK's action handler as the comments preview holds it (PreviewCommentsFragment's
 * eventSink, CommentsController's actionListener): the host is told of an action (sign-in asked,
 * a profile to open, a comment to write or reply to, more comments to see) with its data. It is
 * the controller's common.ActionCallback under the callers' name. The left-out merged
 * ads4/TypedHolder.kt carries the app's side of it (its onViaFouraAction).
 */
public interface TypedHolder extends ActionCallback {
    void handleCommentAction(VFActionType type, ActionData data);

    @Override
    default void onAction(VFActionType type, ActionData data) {
        handleCommentAction(type, data);
    }
}
