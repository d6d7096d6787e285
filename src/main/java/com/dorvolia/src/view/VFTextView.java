/*
 * Adds to AppCompatTextView only a measuring step that does not let a NullPointerException escape.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VFTextView extends AppCompatTextView {

    public VFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A NullPointerException from measuring is printed and swallowed instead of reaching the
        // layout pass.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
