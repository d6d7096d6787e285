/*
 * Pairs a root ComposeView with a second ComposeView, both fixed at construction.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class DoubleComposeBinding implements ViewBinding {
    public final ComposeView root;
    public final ComposeView secondaryComposeView;

    public DoubleComposeBinding(ComposeView root, ComposeView secondaryComposeView) {
        this.root = root;
        this.secondaryComposeView = secondaryComposeView;
    }

    @Override
    public final View getRoot() {
        // The root is the first ComposeView; the second is reached through its field.
        return this.root;
    }
}
