/*
 * Pairs a LinearLayout root with a single ComposeView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class LinearComposeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ComposeView composeView;

    public LinearComposeBinding(LinearLayout root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout, not the ComposeView.
        return this.root;
    }
}
