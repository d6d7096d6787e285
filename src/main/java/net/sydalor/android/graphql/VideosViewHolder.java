/*
 * Binding for a videos layout built on the headline base class. It holds a static table from view
 * ids to binding indices and a dirty-flag word guarded by the instance lock.
 */
package net.sydalor.android.graphql;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

public final class VideosViewHolder extends BaseHeadlineViewHolder {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes; here it is only read or written inside synchronized(this)
     * blocks.
     */
    public long mDirtyFlags;

    // Maps the ids of the bound views to their binding indices.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();

        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.videos, 1);
        sparseIntArray.put(R.id.btnBack, 2);
    }

    public VideosViewHolder(View root, ScaledHeadlineTextView headlineView, ConstraintLayout layout, ViewPager2 pager) {
        super(root, headlineView, layout, pager);
    }

    /**
     * Resets every dirty bit under the lock, so d() returns false afterwards.
     */
    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reads mDirtyFlags under the same lock as c() and returns true when any bit is set.
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;

        }
    }

}
