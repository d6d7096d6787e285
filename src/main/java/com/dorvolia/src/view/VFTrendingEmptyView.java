/*
 * Builds a message view holding the translated nothing-trending text. It inflates its layout and
 * sets the palette's secondary text colour and a typeface once, in the constructor.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;

public class VFTrendingEmptyView extends LinearLayout {
    public final VFTextView text;

    public VFTrendingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) vi.inflate(R.layout.cview_trending_empty, this, true);
        text = layout.findViewById(R.id.trending_empty_text);
        // Nothing here reacts to theme changes, so colour, font and text stay as set during
        // construction.
        text.setTextColor(ColorPalette.getInstance().text2Color);
        text.setTypeface((Typeface) j.y().e_3);
        text.setText(DorvoLia.cacheStore.translate(StringKey.nothingTrending));
    }
}
