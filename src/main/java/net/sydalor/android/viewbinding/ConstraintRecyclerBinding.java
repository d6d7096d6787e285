/*
 * Holds a root ConstraintLayout, a nested ConstraintLayout and a RecyclerView for one layout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ConstraintLayout secondaryLayout;

    /**
     * The RecyclerView comes last in the argument list, after both layouts.
     */
    public ConstraintRecyclerBinding(ConstraintLayout root, ConstraintLayout secondaryLayout, RecyclerView recyclerView) {
        this.root = root;
        this.secondaryLayout = secondaryLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        // Always returns the outer ConstraintLayout, never secondaryLayout.
        return this.root;
    }
}
