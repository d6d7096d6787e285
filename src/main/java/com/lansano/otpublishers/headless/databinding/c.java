/*
 * Holds a CoordinatorLayout root and an h binding nested inside it, both fixed at construction;
 * getRoot returns the coordinator unchanged.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class c implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout b;
    public final h c;

    public c(CoordinatorLayout coordinatorLayout, h toolbarBinding) {
        this.b = coordinatorLayout;
        this.c = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.b;
    }
}
