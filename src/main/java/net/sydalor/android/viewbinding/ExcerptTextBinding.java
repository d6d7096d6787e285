/*
 * Holds a ConstraintLayout root and the scaled excerpt text view inside it.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import androidx.viewbinding.ViewBinding;

public final class ExcerptTextBinding implements ViewBinding {
    public final ScaledExcerptTextView excerptText;
    public final ConstraintLayout root;

    public ExcerptTextBinding(ConstraintLayout root, ScaledExcerptTextView excerptText) {
        this.root = root;
        this.excerptText = excerptText;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout rather than the text view.
        return this.root;
    }
}
