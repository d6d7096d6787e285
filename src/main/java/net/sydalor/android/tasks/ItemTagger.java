package net.sydalor.android.tasks;

import android.view.View;

/**
 * The layout manager's view of its children that a bounds check reads: the start padding (as the
 * first position), the children, the end of the usable space and each child's decorated edges.
 */
public interface ItemTagger {
    int getItemCount();

    View getChildAt(int index);

    int getRemainingSpace();

    int getRightDecoration(View view);

    int getLeftDecoration(View view);
}
