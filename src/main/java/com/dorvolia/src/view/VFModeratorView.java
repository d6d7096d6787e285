/*
 * Moderator badge that inflates cview_moderator into this layout and tints its icon and translated
 * label with the palette's moderatorBadgeColor. All styling happens once in the constructor, and
 * no reference to the children is kept. A later palette change therefore does not reach an
 * existing badge.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFModeratorView extends RelativeLayout {

    public VFModeratorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_moderator, this, true);

        VFImageView icon = view.findViewById(R.id.moderator_icon);
        // SRC_IN keeps the icon's shape and replaces its pixels with the badge color.
        icon.setColorFilter(ColorPalette.getInstance().moderatorBadgeColor, PorterDuff.Mode.SRC_IN);

        VFTextView text = view.findViewById(R.id.moderator_text);
        text.setText(DorvoLia.cacheStore.translate(StringKey.moderator));

        text.setTypeface((Typeface) j.y().d_3);
        text.setTextColor(ColorPalette.getInstance().moderatorBadgeColor);
    }
}
