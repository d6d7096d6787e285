/*
 * Runnable that fixes up a CommentViewHolder's layout once its views have real sizes, with classId
 * choosing the job. Value 0 narrows the username text so it fits beside the other header elements.
 * Any other value sizes the reply line divider against the item view's height.
 */
package net.sydalor.android.comments7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class CommentLayoutRunnable implements Runnable {
    public final int classId;
    public final CommentViewHolder holder;

    public CommentLayoutRunnable(CommentViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                CommentViewHolder headerHolder = this.holder;
                // Space left for the username once the other header elements are laid out
                int maxWidth = headerHolder.headerRow.getWidth() - (headerHolder.thumbnailImage.getWidth() - 7) - headerHolder.moreImage.getWidth() - headerHolder.collapseImage.getWidth() - 120 - headerHolder.indentFor(headerHolder.commentItem.depth);
                // Only a name wider than the space is constrained. E.g. header 1000, thumbnail
                // 107, more 40, collapse 40 and indent 30 give 1000 - 100 - 40 - 40 - 120 - 30 =
                // 670, so a 700-wide name is set to 670, or less if the moderator label shows.
                if (headerHolder.usernameText.getWidth() > maxWidth) {
                    // A visible moderator label takes width from the name as well.
                    if (headerHolder.moderatorView.getVisibility() == View.VISIBLE) {
                        maxWidth -= headerHolder.moderatorView.getWidth();
                    }
                    ViewGroup.LayoutParams layoutParams = headerHolder.usernameText.getLayoutParams();
                    layoutParams.width = maxWidth;
                    headerHolder.usernameText.setLayoutParams(layoutParams);
                    break;
                }
                break;
            default:
                CommentViewHolder dividerHolder = this.holder;
                RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) dividerHolder.replyLineDivider.getLayoutParams();
                int height;
                if (dividerHolder.replyLineDivider.getVisibility() == View.VISIBLE) {
                    // A visible divider is made 10 pixels taller than the item view; a hidden one
                    // is collapsed to height 0.
                    height = dividerHolder.itemView.getHeight() + 10;
                } else {
                    height = 0;
                }
                dividerParams.height = height;
                dividerHolder.replyLineDivider.setLayoutParams(dividerParams);
                break;
        }

    }
}
