/*
 * Keeps a root ConstraintLayout, a second ConstraintLayout and a divider view, all set once.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintDividerBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout root;
    public final ConstraintLayout secondaryLayout;

    /**
     * Arguments come in root, secondaryLayout, divider order, which differs from the field
     * declarations.
     */
    public ConstraintDividerBinding(ConstraintLayout root, ConstraintLayout secondaryLayout, View divider) {
        this.root = root;
        this.secondaryLayout = secondaryLayout;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
