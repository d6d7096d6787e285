/*
 * Styles a pill-shaped button inside a RelativeLayout each time a global layout pass fires,
 * rebuilding its background drawable and its text styling from scratch on every call. Colors
 * depend on two flags: the layout's enabled state, read at call time, and the highlighted flag
 * fixed at construction, so enabling or disabling the layout is picked up on the next layout pass.
 */
package net.sydalor.android.comments5;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;

public final class PostButtonStyler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelativeLayout parentLayout;
    public final boolean highlighted;

    public PostButtonStyler(RelativeLayout relativeLayout, boolean highlighted) {
        this.parentLayout = relativeLayout;
        this.highlighted = highlighted;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        RelativeLayout relativeLayout = this.parentLayout;
        // Precondition: the layout must contain a RelativeLayout with id button_background and a
        // TextView with id button_text, otherwise the cast or the later calls fail.
        RelativeLayout buttonBackground = (RelativeLayout) relativeLayout.findViewById(R.id.button_background);
        GradientDrawable gradientDrawable = new GradientDrawable();
        boolean isEnabled = relativeLayout.isEnabled();
        boolean highlighted = this.highlighted;
        int textColor = R.color.neutral900;
        // Background by case: enabled and highlighted gives white, enabled alone gives neutral900,
        // disabled and highlighted gives neutral500, disabled alone gives neutral300.
        gradientDrawable.setColor(relativeLayout.getContext().getColor(isEnabled ? highlighted ? R.color.white : R.color.neutral900 : highlighted ? R.color.neutral500 : R.color.neutral300));
        gradientDrawable.setShape(0);
        // GradientDrawable limits the radius to half the shorter side, so a 50dp radius gives
        // fully rounded ends on any button up to 100dp tall.
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(relativeLayout.getContext(), 50.0f));
        buttonBackground.setBackground(gradientDrawable);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.button_text);
        textView.setTypeface(textView.getContext().getResources().getFont(R.font.ap_semi_condensed_medium));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setLineSpacing(0.0f, 1.3f);
        // Text colors mirror the background: enabled and highlighted keeps neutral900, enabled
        // alone gives white, and the two disabled cases give neutral100 or neutral600.
        if (relativeLayout.isEnabled()) {
            if (!highlighted) {
                textColor = R.color.white;
            }
        } else {
            textColor = highlighted ? R.color.neutral100 : R.color.neutral600;
        }
        textView.setTextColor(textView.getContext().getColor(textColor));
        textView.setText(textView.getContext().getString(R.string.post_comment));
    }
}
