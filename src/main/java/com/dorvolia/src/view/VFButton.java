/*
 * Rounded button that inflates a background, a text label and a loading spinner. Its background is
 * painted from backgroundColor when enabled and grey when disabled. applyTheme updates the colour
 * and font, then reapplies the current enabled state, and that is what repaints the background.
 * setLoading swaps the label for the spinner without changing the button's size.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.viafour.ThemeState;

public class VFButton extends RelativeLayout {

    public final RelativeLayout backgroundView;
    public final VFTextView buttonText;
    public final VFLoadingView loadingView;
    /**
     * Read only inside setEnabled; assigning it directly shows nothing until setEnabled or
     * applyTheme runs.
     */
    public int backgroundColor = ColorPalette.getInstance().primaryColor;

    public VFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wrapper = inflater.inflate(R.layout.cview_button, this, true);

        backgroundView = (RelativeLayout) wrapper.findViewById(R.id.button_background);

        buttonText = (VFTextView) backgroundView.findViewById(R.id.button_text);

        loadingView = (VFLoadingView) backgroundView.findViewById(R.id.button_loading);
        loadingView.setLoadingColor(Color.WHITE);

        buttonText.setTypeface((Typeface) j.y().d_3);
    }

    public void setText(String text) {
        buttonText.setText(text);
        // The content description follows the text, so accessibility still announces the label
        // while loading hides it.
        setContentDescription(text);
    }

    public void setTextColor(int textColor) {
        buttonText.setTextColor(textColor);
    }


    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the label's space, so the button keeps its width while
        // the spinner shows.
        buttonText.setVisibility(loading ? INVISIBLE : VISIBLE);
    }

    public final void applyTheme(ThemeState themeState) {
        backgroundColor = themeState.source.button1Color;

        Typeface typeface = themeState.fonts.secondaryTypeface;
        buttonText.setTypeface(typeface);

        // This must come after backgroundColor is assigned. Calling setEnabled with the unchanged
        // state is what rebuilds the background in the new colour.
        setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setClickable(enabled);

        GradientDrawable gradientDrawable = new GradientDrawable();
        if (!enabled) {
            // A disabled button is grey whatever backgroundColor holds.
            gradientDrawable.setColor(Color.GRAY);
        } else {
            gradientDrawable.setColor(backgroundColor);
        }
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(getContext().getApplicationContext(), 5));
        backgroundView.setBackground(gradientDrawable);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Taps are handled by backgroundView, not by this outer layout.
        backgroundView.setOnClickListener(l);
    }
}
