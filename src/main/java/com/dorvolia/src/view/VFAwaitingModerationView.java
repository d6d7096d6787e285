/*
 * Warning badge that shows an upper-cased, translated awaiting-moderation label next to an icon.
 * Both are coloured with the palette's warning colour when the view is constructed.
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

public class VFAwaitingModerationView extends LinearLayout {

    public final VFTextView awaitingModerationText;

    public VFAwaitingModerationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.cview_awaiting_moderation, this, true);
        RelativeLayout awaitingModerationHolder = holder.findViewById(R.id.awaiting_moderation_holder);
        VFImageView awaitingModerationIcon = holder.findViewById(R.id.awaiting_moderation_icon);
        awaitingModerationIcon.setColorFilter(ColorPalette.getInstance().warningColor);

        awaitingModerationText = holder.findViewById(R.id.awaiting_moderation_text);
        // The label colour is fixed here and is not updated if the palette changes later.
        awaitingModerationText.setTextColor(ColorPalette.getInstance().warningColor);
        awaitingModerationText.setTypeface((Typeface) j.y().d_3);
        // toUpperCase without a Locale applies the JVM default locale's casing rules, and the
        // label is set only this once.
        awaitingModerationText.setText(DorvoLia.cacheStore.translate(StringKey.awaitingModeration).toUpperCase());
    }
}
