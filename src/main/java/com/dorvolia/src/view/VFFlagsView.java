/*
 * Badge showing how many times an item was flagged. The icon and label are tinted with the
 * palette's warningColor at construction. setFlags writes the count followed by a singular or
 * plural translated word, upper-cased.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFFlagsView extends LinearLayout {

    public final VFTextView text;

    public VFFlagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.cview_flags, this, true);
        RelativeLayout holder = view.findViewById(R.id.flags_holder);
        VFImageView icon = view.findViewById(R.id.flags_icon);
        icon.setColorFilter(ColorPalette.getInstance().warningColor, PorterDuff.Mode.SRC_IN);
        icon.setSizeInDp(15);
        this.text = view.findViewById(R.id.flags_text);
        this.text.setTextColor(ColorPalette.getInstance().warningColor);
        this.text.setTypeface((Typeface) j.y().d_3);

    }

    /**
     * numberOfFlags must not be null, because the comparison with 1 unboxes it. Only exactly 1
     * takes flagSingle; 0, or 2 and more, take flags. For example, 3 becomes "3 " plus the
     * translated flags word, and the whole string is then upper-cased with the default locale.
     */
    public void setFlags(Long numberOfFlags) {
        if (numberOfFlags == 1) {
            this.text.setText((numberOfFlags + " " + DorvoLia.cacheStore.translate(StringKey.flagSingle)).toUpperCase());
        } else {
            this.text.setText((numberOfFlags + " " + DorvoLia.cacheStore.translate(StringKey.flags)).toUpperCase());
        }
    }
}
