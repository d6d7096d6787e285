/*
 * Builds a warning label for spam content: an icon sized to 15 and the translated spam text in
 * upper case, in the palette's warning colour. Colours are fixed at construction from
 * ColorPalette, and there is no method to restyle the view later.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;

public class VFSpamView extends LinearLayout {
    public final VFTextView text;
    public final VFImageView icon;

    public VFSpamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) vi.inflate(R.layout.cview_spam, this, true);
        RelativeLayout holder = layout.findViewById(R.id.spam_holder);
        icon = layout.findViewById(R.id.spam_icon);
        icon.setSizeInDp(15);
        text = layout.findViewById(R.id.spam_text);
        text.setTextColor(ColorPalette.getInstance().warningColor);
        text.setTypeface((Typeface) j.y().d_3);
        // toUpperCase without an argument uses the device's default locale.
        text.setText(DorvoLia.cacheStore.translate(StringKey.spamContent).toUpperCase());
    }
}
