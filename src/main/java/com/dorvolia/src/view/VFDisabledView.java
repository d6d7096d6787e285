/*
 * Status badge showing an upper-cased, translated disabled label in the palette's warning colour,
 * next to an icon sized to 15dp.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFDisabledView extends LinearLayout {

    public final VFImageView disabledIcon;
    public final VFTextView disabledText;

    public VFDisabledView(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.cview_disabled, this, true);

        RelativeLayout disabledHolder = holder.findViewById(R.id.disabled_holder);

        disabledIcon = holder.findViewById(R.id.disabled_icon);
        // Only the size is set on the icon; unlike the text, it gets no colour here.
        disabledIcon.setSizeInDp(15.0F);

        disabledText = holder.findViewById(R.id.disabled_text);
        disabledText.setTextColor(ColorPalette.getInstance().warningColor);
        disabledText.setTypeface((Typeface) j.y().d_3);
        // toUpperCase without a Locale applies the JVM default locale's casing rules. The text is
        // set once and not retranslated later.
        disabledText.setText(DorvoLia.cacheStore.translate(StringKey.disabled).toUpperCase());
    }
}
