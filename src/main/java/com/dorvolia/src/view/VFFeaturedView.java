/*
 * Filter chip that switches between an outlined accent look and a neutral look, with a label that
 * depends on both the container type and the filter type. setFilterType shows the icon only for
 * the featured filter and then reruns setContainerType, which picks the translated label.
 * setActive redraws the colors and the 1dp outline. It reads theme and accentColor, so set those
 * before calling it.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFFeaturedView extends RelativeLayout {

    public VFCommentsContainerType containerType;
    public final VFTextView text;
    public final VFImageView icon;
    /**
     * The default is featured, so calling setContainerType before any setFilterType picks the
     * featured label for conversations.
     */
    public VFFilterType filterType = VFFilterType.featured;
    public final RelativeLayout holderLayout;
    /**
     * Taken from the palette's primaryColor at construction and used only by the active branch of
     * setActive.
     */
    public int accentColor;

    public boolean active;
    public VFTheme theme;

    public VFFeaturedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.accentColor = ColorPalette.getInstance().primaryColor;
        // The layout is attached to this view, so inflate returns the view itself. holderLayout is
        // therefore this chip, and setActive replaces this view's own background.
        this.holderLayout = (RelativeLayout) inflater.inflate(R.layout.cview_featured, this, true);
        this.icon = holderLayout.findViewById(R.id.featured_icon);
        this.text = holderLayout.findViewById(R.id.featured_text);
        this.text.setText(DorvoLia.cacheStore.translate(StringKey.featured));
        this.text.setTypeface((Typeface) j.y().d_3);


    }

    /**
     * The listener goes to the inner featured_holder rather than to this view, so taps are caught
     * by that child's area.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        holderLayout.findViewById(R.id.featured_holder).setOnClickListener(l);
    }

    public void setActive(boolean active) {
        this.active = active;
        GradientDrawable shape = new GradientDrawable();
        if (active) {
            icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            text.setTextColor(accentColor);
            shape.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), accentColor);
        } else {
            // In the inactive state, the icon, text and outline take the theme's text1 and border1
            // colors instead of the accent.
            icon.setColorFilter(ColorPalette.getInstance().getText1Color(theme), PorterDuff.Mode.SRC_IN);
            text.setTextColor(ColorPalette.getInstance().getText1Color(theme));
            shape.setStroke((int) DisplayUtils.dpToPx(getContext(), 1), ColorPalette.getInstance().getBorder1Color(theme));
        }

        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext().getApplicationContext(), 5));

        this.holderLayout.setBackground(shape);
    }

    public void setContainerType(VFCommentsContainerType containerType) {
        this.containerType = containerType;

        String text;

        // Conversations with the featured filter show featured, and conversations with any other
        // filter show topComments. Every other container type, including none set yet, shows
        // reviewsFeatured.
        if (containerType == VFCommentsContainerType.conversations) {
            if (this.filterType == VFFilterType.featured) {
                text = DorvoLia.cacheStore.translate(StringKey.featured);
            } else {
                text = DorvoLia.cacheStore.translate(StringKey.topComments);
            }
        } else {
            text = DorvoLia.cacheStore.translate(StringKey.reviewsFeatured);
        }

        this.text.setText(text);
    }

    public void setFilterType(VFFilterType filterType) {
        this.filterType = filterType;

        int visibility;
        if (filterType == VFFilterType.featured)
            visibility = VISIBLE;
        else
            visibility = GONE;

        this.icon.setVisibility(visibility);

        // This rebuilds the label for the new filter. If setContainerType was never called,
        // containerType is null, so the reviewsFeatured label is shown.
        this.setContainerType(containerType);
    }


}
