/*
 * Holds a root ComposeView and a second ComposeView for one inflated layout, both set once in the
 * constructor.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding implements ViewBinding {
    public final ComposeView root;
    public final ComposeView secondaryComposeView;

    public ComposePairBinding(ComposeView root, ComposeView secondaryComposeView) {
        this.root = root;
        this.secondaryComposeView = secondaryComposeView;
    }

    @Override
    public final View getRoot() {
        // Only the first view is handed back; secondaryComposeView is reached through its field.
        return this.root;
    }
}
