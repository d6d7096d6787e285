/*
 * Draws a solid placeholder shape coloured for the current theme. bind stores the theme and
 * setShape stores the GradientDrawable shape, and both rebuild the background through
 * updateDrawable, which reads those two fields.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorvolia.src.model.local.VFTheme;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

public class VFSkeletonView extends View {

    public ThemeState style;

    public int shape = GradientDrawable.RECTANGLE;

    public VFSkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers have already run here, so the first drawable is a rectangle.
        updateDrawable();
    }

    public final void bind(ThemeState state) {
        this.style = state;
        updateDrawable();
    }

    public final void updateDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        ColorPalette palette = ColorPalette.getInstance();
        // Until bind is called, style is null and the dark colour is used; every theme other than
        // dark gets the other skeleton colour.
        VFTheme theme = style != null ? style.source.theme : VFTheme.dark;
        int color = theme == VFTheme.dark ? palette.skeletonGradientDarkColor : palette.skeletonGradientColor;
        drawable.setColor(color);
        drawable.setShape(shape);
        setBackground(drawable);
    }

    public void setShape(int shape) {
        this.shape = shape;
        updateDrawable();
    }
}
