/*
 * Mute button with three parts from cview_mute: a label, a 20dp icon and a spinner. setMuteState
 * picks the icon and the translated action text for the current state. setLoading swaps the label
 * and icon for the spinner without changing the button's size.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFMuteView extends RelativeLayout {

    public final VFTextView text;
    public final VFImageView icon;
    public final VFLoadingView loadingView;

    public VFMuteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_mute, this, true);
        this.text = view.findViewById(R.id.mute_text);
        this.icon = view.findViewById(R.id.mute_image);
        // The icon is 20dp before font scaling; see VFImageView.setSizeInDp.
        this.icon.setSizeInDp(20);
        this.loadingView = view.findViewById(R.id.mute_loading);
    }

    public void setLoading(boolean status) {
        if (status) {
            this.loadingView.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the label and icon, so the button does
            // not shrink while the spinner shows.
            this.text.setVisibility(INVISIBLE);
            this.icon.setVisibility(INVISIBLE);
        } else {
            // When loading ends, GONE removes the spinner from the layout entirely.
            this.loadingView.setVisibility(GONE);
            this.text.setVisibility(VISIBLE);
            this.icon.setVisibility(VISIBLE);
        }
    }


    /**
     * In the muted state both the text and the icon are tinted with the palette's text1Color, so
     * the unmute label and image are visible.
     */
    public void setMuteState(boolean muted) {
        if (muted) {
            // The muted state offers the opposite action, with the unmute icon and the
            // unmuteAction label.
            icon.setImageResource(R.drawable.icon_unmute);
            text.setText(DorvoLia.cacheStore.translate(StringKey.unmuteAction));
            text.setTextColor(ColorPalette.getInstance().text1Color);
            icon.setColorFilter(ColorPalette.getInstance().text1Color, PorterDuff.Mode.SRC_IN);


        } else {
            // The unmuted state shows the mute icon and the muteAction label.
            icon.setImageResource(R.drawable.icon_mute);
            text.setTextColor(ColorPalette.getInstance().text1Color);
            text.setText(DorvoLia.cacheStore.translate(StringKey.muteAction));
            icon.setColorFilter(ColorPalette.getInstance().text1Color, PorterDuff.Mode.SRC_IN);
        }
    }
}
