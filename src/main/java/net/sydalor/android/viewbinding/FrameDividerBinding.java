/*
 * Binds a FrameLayout that contains a divider view, and looks the divider up by id in bind.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import mnn.Android.R;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class FrameDividerBinding implements ViewBinding {
    public final View divider;
    public final FrameLayout root;
    public final FrameLayout secondaryFrame;

    public FrameDividerBinding(FrameLayout root, FrameLayout secondaryFrame, View divider) {
        this.root = root;
        this.secondaryFrame = secondaryFrame;
        this.divider = divider;
    }

    public static FrameDividerBinding bind(View rootView) {
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;
        View view = ViewFinder.findChildViewById(rootView, R.id.divider);
        if (view == null) {
            // The message carries the id's resource name, so the failure says which view was
            // absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
        }
        // The same FrameLayout fills both root and secondaryFrame.
        return new FrameDividerBinding(frameLayout, frameLayout, view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
