/*
 * Draws a plain divider line that starts in the palette's separator colour until applyStyle is
 * called.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;

public class VFSeparatorView extends View {
    public VFSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ColorPalette.getInstance().separatorColor);
    }
    public final void applyStyle(ThemeState state) {
        // Replaces the palette default from the constructor with the theme's divider colour.
        setBackgroundColor(state.source.dividerColor);
    }
}
