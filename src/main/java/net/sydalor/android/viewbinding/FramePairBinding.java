/*
 * Holds a root FrameLayout and a second FrameLayout, both set once.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout secondaryFrame;

    public FramePairBinding(FrameLayout root, FrameLayout secondaryFrame) {
        this.root = root;
        this.secondaryFrame = secondaryFrame;
    }

    @Override
    public final View getRoot() {
        // Returns the outer frame, not secondaryFrame.
        return this.root;
    }
}
