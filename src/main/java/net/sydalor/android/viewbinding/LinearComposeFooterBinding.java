/*
 * Pairs a LinearLayout root with one ComposeView, both fixed at construction.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class LinearComposeFooterBinding implements ViewBinding {
    public final LinearLayout root;
    public final ComposeView composeView;

    public LinearComposeFooterBinding(LinearLayout root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // The ComposeView is reached only through its field.
        return this.root;
    }
}
