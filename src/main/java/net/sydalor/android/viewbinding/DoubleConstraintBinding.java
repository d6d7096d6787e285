/*
 * Pairs a root ConstraintLayout with a secondary ConstraintLayout, both fixed at construction.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DoubleConstraintBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout secondaryLayout;

    public DoubleConstraintBinding(ConstraintLayout root, ConstraintLayout secondaryLayout) {
        this.root = root;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the outer layout, never secondaryLayout.
        return this.root;
    }
}
