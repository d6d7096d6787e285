/*
 * Tappable banner announcing new comments, with white translated text on a fill with 4dp corners
 * in a color the caller chooses. holderLayout is this view itself, so the background and the click
 * listener are both set on the inner new_comments_holder, found through it. setText can replace
 * the default wording.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFNewCommentsNotificationView extends RelativeLayout {

    public final RelativeLayout holderLayout;
    public final VFTextView text;

    public VFNewCommentsNotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this view, the returned layout is this view and not
        // the inner holder.
        this.holderLayout = (RelativeLayout) inflater.inflate(R.layout.cview_new_comments, this, true);

        this.text = this.holderLayout.findViewById(R.id.new_comments_text);
        this.text.setTypeface((Typeface) j.y().d_3);
        this.text.setTextColor(Color.WHITE);
        this.text.setText(DorvoLia.cacheStore.translate(StringKey.newComments));
    }

    /**
     * This overloads View.setBackground(Drawable). The color only reaches new_comments_holder, not
     * this view.
     */
    public void setBackground(@ColorInt int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4));

        this.holderLayout.findViewById(R.id.new_comments_holder).setBackground(shape);
    }

    /**
     * Taps are handled only on new_comments_holder; this view itself keeps no listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.holderLayout.findViewById(R.id.new_comments_holder).setOnClickListener(l);
    }

    public void setText(String text) {
        this.text.setText(text);

        // Asks for a new measure and layout pass so the banner resizes to fit the length of the
        // new text.
        this.holderLayout.requestLayout();
        this.holderLayout.forceLayout();
    }
}
