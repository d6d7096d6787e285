/*
 * Image view whose size can be set in dp and is scaled by the user's font size; c is an alias for
 * setSizeInDp.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class VFImageView extends AppCompatImageView {

    public VFImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /** setSizeInDp under the name the comments sheet calls it by. */
    public final void c(float sizeDp) {
        setSizeInDp(sizeDp);
    }

    public final void setSizeInDp(float sizeDp) {

        // For example, 10dp at a fontScale of 1.3 on a density of 2.0 gives 10 × 1.3 × 2.0 = 26px.
        // The cast truncates any fraction.
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp * getContext().getResources().getConfiguration().fontScale, getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = getLayoutParams();
        // If the view has no layout params yet, the call does nothing. Children inflated from a
        // layout already have them.
        if (params != null) {
            params.width = sizePx;
            params.height = sizePx;
            setLayoutParams(params);
        }
    }


}
