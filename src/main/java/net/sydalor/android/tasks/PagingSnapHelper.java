package net.sydalor.android.tasks;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * The snap helper of the sideways video carousels: a fling moves on by one card and the row
 * settles with a card at its centre. The callers build it with mode 0, the one mode there is.
 */
public final class PagingSnapHelper extends PagerSnapHelper {
    public final int mode;

    public PagingSnapHelper(int mode) {
        this.mode = mode;
    }
}
