/*
 * Holds a root ConstraintLayout, a nested ConstraintLayout and a scaled excerpt text view.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import androidx.viewbinding.ViewBinding;

public final class ExcerptConstraintBinding implements ViewBinding {
    public final ScaledExcerptTextView excerptText;
    public final ConstraintLayout root;
    public final ConstraintLayout secondaryLayout;

    /**
     * The argument order is root, secondaryLayout, excerptText, which is not the field declaration
     * order.
     */
    public ExcerptConstraintBinding(ConstraintLayout root, ConstraintLayout secondaryLayout, ScaledExcerptTextView excerptText) {
        this.root = root;
        this.secondaryLayout = secondaryLayout;
        this.excerptText = excerptText;
    }

    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout.
        return this.root;
    }
}
