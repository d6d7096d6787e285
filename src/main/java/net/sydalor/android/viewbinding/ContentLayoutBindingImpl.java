/*
 * Data-binding implementation whose only binding work is wiring window insets onto mainContent. A
 * single dirty bit drives it: the constructor and invalidateAll set the bit and request a rebind.
 * executeBindings clears the bit under the lock before acting, so one pass runs per request. That
 * pass snapshots mainContent's padding into an InsetsListener, then requests insets at once or, if
 * the view is not attached yet, registers an AttachStateListener.
 */
package net.sydalor.android.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;
import net.sydalor.android.insets.InsetsListener;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.Padding;
import net.sydalor.android.listeners.AttachStateListener;

public final class ContentLayoutBindingImpl extends ContentLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the mainContent id to binding slot 1.
        sparseIntArray.put(R.id.mainContent, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every id without storing anything.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ContentLayoutBindingImpl(View root, FrameLayout container, ConstraintLayout mainContent) {
        super(root, container, mainContent);
        this.mDirtyFlags = 1L;
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is the only flag this class ever sets, so any pending rebind reaches this branch.
        if ((j & 1) != 0) {
            View it = this.mainContent;
            Intrinsics.checkNotNullParameter(it, "<this>");
            // The padding is read before the listener is installed, so it records the layout's own
            // values.
            Padding initialPadding = new Padding(it.getPaddingLeft(), it.getPaddingTop(), it.getPaddingRight(), it.getPaddingBottom());
            it.setOnApplyWindowInsetsListener(new InsetsListener(initialPadding, 1));
            if (it.isAttachedToWindow()) {
                it.requestApplyInsets();
            } else {
                it.addOnAttachStateChangeListener(new AttachStateListener(2));
            }
        }
    }
}
