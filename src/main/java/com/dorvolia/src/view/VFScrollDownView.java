/*
 * Builds a small rounded badge with the translated "newest" label and an icon, coloured once at
 * construction from the shared ColorPalette rather than from a theme. The text and icon are tinted
 * with the palette's text colour, and the background uses its primary colour.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;

public class VFScrollDownView extends RelativeLayout {
    public final RelativeLayout background;

    public VFScrollDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) vi.inflate(R.layout.cview_scrolldown, this, true);
        background = layout.findViewById(R.id.scroll_down_background);
        VFImageView image = background.findViewById(R.id.scroll_down_image);
        VFTextView text = background.findViewById(R.id.scroll_down_text);
        text.setText(DorvoLia.cacheStore.translate(StringKey.newest));
        text.setTextColor(ColorPalette.getInstance().text1Color);
        image.setColorFilter(ColorPalette.getInstance().text1Color, PorterDuff.Mode.SRC_IN);
        setBackground(ColorPalette.getInstance().primaryColor);
    }

    /**
     * Takes a colour rather than a Drawable, so it overloads View.setBackground instead of
     * overriding it. It paints the inner background layout, not this view, with a filled rectangle
     * that has 4dp corners.
     */
    private void setBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4));
        drawable.setShape(GradientDrawable.RECTANGLE);
        background.setBackground(drawable);
    }
}
