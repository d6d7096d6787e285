/*
 * ProgressBar subclass that only passes its context and attributes to ProgressBar, so its XML
 * attributes decide how it looks.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class VFProgressView extends ProgressBar {

    public VFProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
