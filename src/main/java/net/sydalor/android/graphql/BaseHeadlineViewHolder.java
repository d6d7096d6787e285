/*
 * Base data-binding class that keeps references to a headline text view, its ConstraintLayout
 * container and a ViewPager2, for subclasses that bind those views.
 */
package net.sydalor.android.graphql;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

public abstract class BaseHeadlineViewHolder extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final ScaledHeadlineTextView headlineView;
    public final ConstraintLayout layout;

    public final ViewPager2 pager;

    public BaseHeadlineViewHolder(View view, ScaledHeadlineTextView scaledHeadlineTextView, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        // Passes no DataBindingComponent and zero local fields, so the base binding observes no
        // variables for this layout.
        super(null, view, 0);

        this.headlineView = scaledHeadlineTextView;
        this.layout = constraintLayout;

        this.pager = viewPager2;
    }
}
