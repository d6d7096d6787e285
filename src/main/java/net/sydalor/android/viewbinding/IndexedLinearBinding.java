/*
 * Holds a LinearLayout and a ComposeView, together with a rootIndex that getRoot switches on.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class IndexedLinearBinding implements ViewBinding {
    public final int rootIndex;
    public final LinearLayout linearLayout;
    public final ComposeView composeView;

    public IndexedLinearBinding(LinearLayout linearLayout, ComposeView composeView, int rootIndex) {
        // rootIndex is stored as given; no range is checked.
        this.rootIndex = rootIndex;
        this.linearLayout = linearLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // Every index, including ones outside 0 and 1, returns linearLayout, so rootIndex never
        // changes the result.
        switch (this.rootIndex) {
            case 0:
                return this.linearLayout;
            case 1:
                return this.linearLayout;
            default:
                return this.linearLayout;
        }
    }
}
