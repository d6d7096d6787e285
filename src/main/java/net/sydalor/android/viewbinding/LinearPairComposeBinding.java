/*
 * Holds a root LinearLayout, a nested LinearLayout and a ComposeView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class LinearPairComposeBinding implements ViewBinding {
    public final ComposeView composeView;
    public final LinearLayout secondaryLinear;
    public final LinearLayout root;

    /**
     * The argument order is root, secondaryLinear, composeView, the reverse of the field
     * declarations.
     */
    public LinearPairComposeBinding(LinearLayout root, LinearLayout secondaryLinear, ComposeView composeView) {
        this.root = root;
        this.secondaryLinear = secondaryLinear;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // Returns the outer layout, never secondaryLinear.
        return this.root;
    }
}
