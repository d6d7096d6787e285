/*
 * Abstract data-binding base that keeps a FrameLayout container and a ConstraintLayout mainContent
 * for its subclass to bind.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ConstraintLayout mainContent;

    public ContentLayoutBinding(View _root, FrameLayout container, ConstraintLayout mainContent) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super((Object) null, _root, 0);
        this.container = container;
        this.mainContent = mainContent;
    }
}
