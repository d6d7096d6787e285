/*
 * Keeps every tab title at 14sp by resetting the text size after each layout pass of the material
 * TabLayout.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;

public class VFTabLayout extends TabLayout {
    public VFTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Assumes the first child is the tab strip and each of its children is a tab ViewGroup,
        // since any other child type makes these casts throw. Because this runs on every layout,
        // text sizes set elsewhere are overwritten.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) tabStrip.getChildAt(i);
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                View innerView = viewGroup.getChildAt(j);
                if (innerView instanceof AppCompatTextView) {
                    ((TextView) innerView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                }
            }
        }
    }
}
