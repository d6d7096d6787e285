/*
 * Data-binding implementation for the main layout. The public constructor has mapBindings fill an
 * 11-slot array from the root, using sViewsWithIds to place each id in a slot. The private
 * constructor then casts those slots into the base class's fields, clears view tags, stores itself
 * on the root and requests a rebind. executeBindings does the only binding work: it hooks window
 * insets onto the root FrameLayout kept as mboundView0, gated by one dirty bit that is set and
 * cleared under the object lock.
 */
package net.sydalor.android.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mnn.Android.R;
import androidx.databinding.ViewDataBinding;
import net.sydalor.android.insets.InsetsListener;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.Padding;
import net.sydalor.android.listeners.AttachStateListener;

public final class MainLayoutBindingImpl extends MainLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 10 come from this table. For example, R.id.nav_view goes to slot 4, which the
        // constructor casts to BottomNavigationView. Slots 0 and 1 have no entry here but are
        // still cast and dereferenced, so mapBindings must fill them.
        sparseIntArray.put(R.id.alertBanner, 2);
        sparseIntArray.put(R.id.snackbar_container, 3);
        sparseIntArray.put(R.id.nav_view, 4);
        sparseIntArray.put(R.id.noInternetFragment, 5);
        sparseIntArray.put(R.id.top_stories_sign_in_bottom_sheet, 6);
        sparseIntArray.put(R.id.commenting_native, 7);
        sparseIntArray.put(R.id.notification_config_bottom_sheet, 8);
        sparseIntArray.put(R.id.top_stories_overlay_background_50_percent, 9);
        sparseIntArray.put(R.id.fullScreenContainer, 10);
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
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MainLayoutBindingImpl(View root) {
        // The slots are filled before the other constructor runs, because super needs the views as
        // its arguments.
        this(root, mapRootBindings(root));
    }

    private MainLayoutBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the only optional slot: when it is empty, inApp becomes null. Every other slot
        // is cast directly.
        super(root, bindings[2] != null ? com.lansano.otpublishers.headless.databinding.f.a((View) bindings[2]) : null, (FrameLayout) bindings[10], (MotionLayout) bindings[1], (BottomNavigationView) bindings[4], (FrameLayout) bindings[5], (ComposeView) bindings[8], (FrameLayout) bindings[3], (View) bindings[9], (ComposeView) bindings[6]);
        // All bits are marked dirty during setup, then narrowed to bit 1 just before the rebind
        // request.
        this.mDirtyFlags = -1L;
        // The commenting view is looked up but not kept.
        ComposeView commentingNative = (ComposeView) bindings[7];
        ((MotionLayout) bindings[1]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapRootBindings(View root) {
        // A size of 11 covers slots 0 through 10; 10 is the highest index in sViewsWithIds.
        Object[] bindings = new Object[11];
        ViewDataBinding.mapBindings(root, bindings, sViewsWithIds, true);
        return bindings;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((1 & dirtyFlags) != 0) {
            View frameLayout = this.mboundView0;
            Intrinsics.checkNotNullParameter(frameLayout, "<this>");
            Padding initialPadding = new Padding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), frameLayout.getPaddingBottom());
            // The listener gets 0 here, where the content layout binding passes 1.
            frameLayout.setOnApplyWindowInsetsListener(new InsetsListener(initialPadding, 0));
            if (frameLayout.isAttachedToWindow()) {
                frameLayout.requestApplyInsets();
            } else {
                frameLayout.addOnAttachStateChangeListener(new AttachStateListener(2));
            }
        }
    }
}
