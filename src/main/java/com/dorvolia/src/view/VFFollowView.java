/*
 * Follow button that switches between a follow state and a following state and can replace its
 * label with a spinner. setFollowButtonActive sets the translated label and redraws an outline
 * with 4dp corners, using colors from themeData, which must be set first for any color to apply.
 * setLoading hides the label while loadingView shows. Clicks reach both this view and its inner
 * holder.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFFollowView extends RelativeLayout {

    public final VFTextView text;
    public final VFLoadingView loadingView;
    public final RelativeLayout holderLayout;
    /**
     * When this is null, setFollowButtonActive still changes the label but sets neither a text
     * color nor an outline stroke.
     */
    public ThemeState themeData;
    public boolean following;


    /**
     * The same listener is registered on this view and on the inner holder, so a tap on either one
     * runs it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        this.holderLayout.setOnClickListener(l);
    }

    public VFFollowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_follow, this, true);
        this.text = view.findViewById(R.id.follow_text);
        this.loadingView = view.findViewById(R.id.follow_loading);
        this.holderLayout = view.findViewById(R.id.follow_holder);
    }

    public void setFollowButtonActive(boolean flag) {
        // The state is kept for callers to read; nothing in this class reads it back.
        this.following = flag;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4));

        if (flag) {
            this.text.setText(DorvoLia.cacheStore.translate(StringKey.following));
            if (themeData != null) {
                // In the following state, the text and the 1dp outline take the source's
                // accentColor.
                this.text.setTextColor(themeData.source.accentColor);
                shape.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), themeData.source.accentColor);
            }

        } else {
            this.text.setText(DorvoLia.cacheStore.translate(StringKey.follow));
            if (themeData != null) {
                // In the follow state, the text and the outline both use the theme's text2Color.
                this.text.setTextColor(ColorPalette.getInstance().getText2Color(themeData.source.theme));
                shape.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), ColorPalette.getInstance().getText2Color(themeData.source.theme));
            }
        }

        this.holderLayout.setBackground(shape);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            this.loadingView.setVisibility(VISIBLE);
            // GONE frees the label's space while the spinner shows, unlike VFMuteView, which keeps
            // that space by using INVISIBLE.
            this.text.setVisibility(GONE);
        } else {
            this.loadingView.setVisibility(GONE);
            this.text.setVisibility(VISIBLE);
        }
    }

    /**
     * Tints the spinner's indeterminate drawable directly, the same way
     * VFLoadingView.setLoadingColor does.
     */
    public void setLoadingColor(int color) {
        this.loadingView.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
