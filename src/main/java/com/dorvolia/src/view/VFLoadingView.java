/*
 * Indeterminate spinner that uses the progress_bar_style drawable and starts tinted with the
 * palette's primaryColor. Both setters only change that tint: setThemeColor reads the accent color
 * from a ThemeState, and setLoadingColor takes any color int.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

public class VFLoadingView extends ProgressBar {

    public VFLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        Drawable mDrawable = getContext().getDrawable(R.drawable.progress_bar_style);
        // The drawable must be installed before the tint below, because the tint is applied to
        // whatever getIndeterminateDrawable returns.
        this.setIndeterminateDrawable(mDrawable);
        this.setIndeterminate(true);
        this.getIndeterminateDrawable().setColorFilter(ColorPalette.getInstance().primaryColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * themeData and its source must both be non-null, since both are dereferenced.
     */
    public final void setThemeColor(ThemeState themeData) {
        this.getIndeterminateDrawable().setColorFilter(themeData.source.accentColor, PorterDuff.Mode.SRC_IN);
    }

    public void setLoadingColor(int color) {
        this.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
