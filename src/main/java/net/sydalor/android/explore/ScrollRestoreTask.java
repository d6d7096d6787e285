/*
 * Casts the target to the explore fragment and the argument to saved scroll state, gives that
 * state to the list's layout manager, then asks the list to lay out again so the restored position
 * takes effect.
 */
package net.sydalor.android.explore;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.ui.explore.ExploreFragment;
import com.lansano.otpublishers.headless.databinding.e;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the explore results list back at a saved scroll position once the new rows are laid out
 * (tasks2/TaskRunnable case 21 of the merged runnables).
 */
public final class ScrollRestoreTask implements Runnable {
    /**
     * Must be an ExploreFragment, or run throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public ScrollRestoreTask(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ExploreFragment fragment = (ExploreFragment) this.target;
        Parcelable useableRecyclerViewState = (Parcelable) this.argument;
        e binding = fragment.binding;
        if (binding != null) {
            // With no layout manager the restore is skipped, but layout is still requested.
            RecyclerView.LayoutManager manager = ((RecyclerView) binding.f).getLayoutManager();
            if (manager != null) manager.onRestoreInstanceState(useableRecyclerViewState);
            binding = fragment.binding;
            if (binding != null) {
                ((RecyclerView) binding.f).requestLayout();
            } else {
                // A null binding throws the uninitialized-property error for binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
