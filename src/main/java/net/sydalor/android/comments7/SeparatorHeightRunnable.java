/*
 * Runnable that sizes one of a comment row's reply dividers after layout. classId 0 sets the top
 * divider and any other value sets the bottom one. When $removeTimestamp is false, the chosen
 * divider collapses to height 0.
 */
package net.sydalor.android.comments7;

import android.view.ViewGroup;

public final class SeparatorHeightRunnable implements Runnable {
    public final int classId;
    public final CommentViewHolder holder;
    public final boolean $removeTimestamp;

    public SeparatorHeightRunnable(CommentViewHolder holder, boolean $removeTimestamp, int classId) {
        this.classId = classId;
        this.holder = holder;
        this.$removeTimestamp = $removeTimestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommentViewHolder viewHolder = this.holder;
        ViewGroup.LayoutParams layoutParams;
        int height;
        switch (this.classId) {
            case 0:
                layoutParams = viewHolder.repliesTopDivider.getLayoutParams();
                if (this.$removeTimestamp) {
                    float itemHeight = viewHolder.itemView.getHeight();
                    float footerHeight = viewHolder.footerLayout.getHeight();
                    // The height is the distance from the footer's vertical middle to the item's
                    // bottom, taking getY as the footer's top. E.g. item 200 with the footer at y
                    // 150 and height 30 gives 200 - 180 + 15 = 35. The half uses integer division,
                    // so a 31-high footer also adds 15.
                    height = (int) (itemHeight - (viewHolder.footerLayout.getY() + footerHeight) + viewHolder.footerLayout.getHeight() / 2);
                } else {
                    height = 0;
                }
                layoutParams.height = height;
                viewHolder.repliesTopDivider.setLayoutParams(layoutParams);
                return;
            default:
                layoutParams = viewHolder.repliesBottomDivider.getLayoutParams();
                if (this.$removeTimestamp) {
                    // The height runs from the footer's lower edge to 9 past the item's bottom;
                    // with the same numbers, 209 - 180 = 29.
                    float itemHeight = viewHolder.itemView.getHeight() + 9;
                    float footerHeight = viewHolder.footerLayout.getHeight();
                    height = (int) (itemHeight - (viewHolder.footerLayout.getY() + footerHeight));
                } else {
                    height = 0;
                }
                layoutParams.height = height;
                viewHolder.repliesBottomDivider.setLayoutParams(layoutParams);
                return;
        }
    }
}
