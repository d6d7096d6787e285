/*
 * BaseRatingBar subclass that adds nothing; its constructor only forwards the context and XML
 * attributes to BaseRatingBar.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import net.sydalor.android.tagged.BaseRatingBar;

public class VFRatingBar extends BaseRatingBar {

    public VFRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
