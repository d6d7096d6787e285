/*
 * Badge with a rounded background in badgeColor and decoded text. badgeColor starts as the
 * palette's custom badge colour and is painted only by updateBackground.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.text.TextDecoder;

public class VFCustomBadgeView extends RelativeLayout {
    public final RelativeLayout badgeHolder;
    public final VFTextView badgeText;
    /**
     * Public and mutable. After changing it, call updateBackground, because nothing else repaints.
     */
    public int badgeColor;

    public VFCustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout holder = (RelativeLayout) inflater.inflate(R.layout.cview_custom_badge, this, true);
        int primaryColor = ColorPalette.getInstance().primaryColor;
        badgeColor = ColorPalette.getInstance().customBadgeColor;
        badgeText = holder.findViewById(R.id.custom_badge_text);
        badgeText.setTypeface((Typeface) j.y().d_3);

        badgeHolder = holder.findViewById(R.id.custom_badge_holder);
        // Must run after badgeHolder is assigned on the line above, since updateBackground sets
        // its background.
        updateBackground();
    }

    public final void updateBackground() {
        // Builds a fresh drawable each time, so repeated calls just replace the background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(badgeColor);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), 5));
        badgeHolder.setBackground(gradientDrawable);
    }

    public void setText(String text) {
        // Text goes through TextDecoder.decode before display rather than being shown as passed.
        badgeText.setText(TextDecoder.decode(text));
    }
}
