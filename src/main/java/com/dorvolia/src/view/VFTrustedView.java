/*
 * Builds an author badge from an icon and the translated author label. Both are given the
 * palette's author badge colour once, at construction.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;

public class VFTrustedView extends RelativeLayout {
    public VFTrustedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) vi.inflate(R.layout.cview_trusted, this, true);
        VFImageView image = layout.findViewById(R.id.trusted_icon);
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with the badge colour,
        // so the icon matches the text below it.
        image.setColorFilter(ColorPalette.getInstance().authorBadgeColor, PorterDuff.Mode.SRC_IN);
        VFTextView text = layout.findViewById(R.id.trusted_text);
        text.setText(DorvoLia.cacheStore.translate(StringKey.author));
        text.setTypeface((Typeface) j.y().d_3);
        text.setTextColor(ColorPalette.getInstance().authorBadgeColor);
    }
}
