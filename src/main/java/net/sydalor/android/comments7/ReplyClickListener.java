/*
 * Click listener for a ReplyViewHolder whose classId picks the action: 0 and 1 open the reply
 * author's profile through the holder's bindingHelper, and any other value starts a reply to that
 * comment.
 */
package net.sydalor.android.comments7;

import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {
    public final int classId;
    public final ReplyViewHolder holder;

    public ReplyClickListener(ReplyViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplyViewHolder viewHolder = this.holder;
        switch (this.classId) {
            case 0:
                viewHolder.bindingHelper.onProfileClicked(viewHolder.commentData.user);
                break;
            case 1:
                viewHolder.bindingHelper.onProfileClicked(viewHolder.commentData.user);
                break;
            default:
                viewHolder.bindingHelper.onReplyClicked(viewHolder.commentData.comment);
                break;
        }
    }
}
