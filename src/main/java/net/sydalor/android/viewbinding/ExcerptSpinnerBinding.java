/*
 * Holds a LinearLayout root with two spinners, two plain views and two excerpt text views, paired
 * as first and second.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import androidx.viewbinding.ViewBinding;

public final class ExcerptSpinnerBinding implements ViewBinding {
    public final ScaledExcerptTextView firstExcerpt;
    public final View firstView;
    public final Spinner firstSpinner;
    public final LinearLayout root;
    public final ScaledExcerptTextView secondExcerpt;
    public final View secondView;
    public final Spinner secondSpinner;

    /**
     * Fields are set from root, firstView, secondView, firstSpinner, secondSpinner and the final
     * two parameters. firstExcerpt and secondExcerpt come from those last two parameters, not from
     * the earlier excerpt parameters, so call sites must pass the intended views at the end of the
     * list.
     */
    public ExcerptSpinnerBinding(LinearLayout root, View firstView, ScaledExcerptTextView excerptText, View secondView, ScaledExcerptTextView excerptText2, Spinner firstSpinner, Spinner secondSpinner, LinearLayout linearLayout, ScaledExcerptTextView excerptText3, ScaledExcerptTextView excerptText4, ScaledHeadlineTextView headlineText, ScaledExcerptTextView firstExcerpt, ScaledExcerptTextView secondExcerpt) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstExcerpt = firstExcerpt;
        this.secondExcerpt = secondExcerpt;
    }

    @Override
    public final View getRoot() {
        // Returns the outer LinearLayout.
        return this.root;
    }
}
