/*
 * Binding that keeps a CoordinatorLayout root, a nested a binding and a LinearLayout, all set once
 * in the constructor. getRoot returns the coordinator itself.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class d implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout b;
    public final a c;
    public final LinearLayout d;

    public d(CoordinatorLayout coordinatorLayout, a innerBinding, LinearLayout linearLayout) {
        this.b = coordinatorLayout;
        this.c = innerBinding;
        this.d = linearLayout;
    }

    @Override
    public final View getRoot() {
        return (CoordinatorLayout) this.b;
    }
}
