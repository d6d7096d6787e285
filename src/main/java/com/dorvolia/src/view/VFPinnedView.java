/*
 * Pinned badge whose translated label and icon are tinted with the palette's primaryColor, on a
 * rectangle with 5dp corners filled with pinnedBadgeColor. The constructor styles everything once
 * and then calls applyBackground, which callers can call again later.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFPinnedView extends RelativeLayout {

    public final RelativeLayout holderLayout;
    public final VFTextView text;
    public final VFImageView icon;

    public VFPinnedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_pinned, this, true);

        int textColor = ColorPalette.getInstance().primaryColor;
        int backgroundColor = ColorPalette.getInstance().primaryLightColor;

        // This is the inner holder from the layout; applyBackground draws onto it, not onto this
        // view.
        this.holderLayout = view.findViewById(R.id.pinned_holder);

        this.text = view.findViewById(R.id.pinned_text);
        this.text.setTypeface((Typeface) j.y().d_3);
        this.text.setText(DorvoLia.cacheStore.translate(StringKey.pinned));
        this.text.setTextColor(ColorPalette.getInstance().primaryColor);

        this.icon = view.findViewById(R.id.pinned_icon);
        this.icon.setColorFilter(ColorPalette.getInstance().primaryColor, PorterDuff.Mode.SRC_IN);

        this.applyBackground();
    }

    /**
     * Reads pinnedBadgeColor from the palette on every call and builds a new drawable, so calling
     * it again shows the palette's current value.
     */
    public final void applyBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ColorPalette.getInstance().pinnedBadgeColor);
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius is converted with the application context; 5dp is 10px at a density of 2.0.
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext().getApplicationContext(), 5));

        this.holderLayout.setBackground(shape);
    }
}
