/*
 * Author badge that shows a translated author label beside an icon, with both tinted in the
 * palette's author badge colour.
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

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFAuthorView extends RelativeLayout {

    public final VFTextView authorText;

    public VFAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout holder = (RelativeLayout) inflater.inflate(R.layout.cview_author, this, true);

        VFImageView authorIcon = holder.findViewById(R.id.author_icon);
        // SRC_IN keeps the icon's shape and alpha but replaces its colours with the badge colour.
        authorIcon.setColorFilter(ColorPalette.getInstance().authorBadgeColor, PorterDuff.Mode.SRC_IN);

        authorText = holder.findViewById(R.id.author_text);
        authorText.setText(DorvoLia.cacheStore.translate(StringKey.author));
        authorText.setTypeface((Typeface) j.y().d_3);
        authorText.setTextColor(ColorPalette.getInstance().authorBadgeColor);
    }

    /**
     * Replaces the translated default label; the colour and typeface set in the constructor stay
     * as they are.
     */
    public void setText(String newText) {
        authorText.setText(newText);
    }
}
