/*
 * Tab-like label that shows an all-comments or all-reviews caption inside a rounded 1dp outline.
 * setActive repaints the text and border colours from activeColor, or from theme when inactive.
 * setContainerType swaps only the caption, and click listeners go to an inner child.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFAllCommentsView extends RelativeLayout {
    public final RelativeLayout holder;
    public final VFTextView allCommentsText;
    /**
     * Captured from the palette once when the view is built; reassign it before calling setActive
     * to use another highlight colour.
     */
    public int activeColor = ColorPalette.getInstance().primaryColor;
    public boolean active;
    /**
     * Starts null and is read only in the inactive branch of setActive, so assign it before that
     * call.
     */
    public VFTheme theme;

    public VFAllCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder = (RelativeLayout) inflater.inflate(R.layout.cview_all_comments, this, true);

        allCommentsText = holder.findViewById(R.id.all_comments_text);
        allCommentsText.setText(DorvoLia.cacheStore.translate(StringKey.allComments));
        allCommentsText.setTypeface((Typeface) j.y().d_3);
    }

    public void setActive(boolean active) {
        this.active = active;

        // A new drawable is built on every call and replaces the holder background, so no earlier
        // stroke or colour carries over.
        GradientDrawable gradientDrawable = new GradientDrawable();

        if (active) {
            allCommentsText.setTextColor(activeColor);
            // The int cast drops any fractional part of the converted pixel width.
            gradientDrawable.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), activeColor);
        } else {
            allCommentsText.setTextColor(ColorPalette.getInstance().getText1Color(theme));
            gradientDrawable.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), ColorPalette.getInstance().getBorder1Color(theme));
        }

        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(getContext().getApplicationContext(), 5));
        holder.setBackground(gradientDrawable);
    }

    public void setContainerType(VFCommentsContainerType type) {
        String text;
        // Only conversations picks allComments; any other type, null included, shows allReviews.
        if (type == VFCommentsContainerType.conversations) {
            text = DorvoLia.cacheStore.translate(StringKey.allComments);
        } else {
            text = DorvoLia.cacheStore.translate(StringKey.allReviews);
        }

        allCommentsText.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener goes to the all_comments_holder child, never to this view, so passing null
        // clears that child's listener.
        holder.findViewById(R.id.all_comments_holder).setOnClickListener(l);
    }
}
