/*
 * Footer view that inflates its layout into itself, shows the translated powered-by label and runs
 * a see-more action when tapped.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.bottompicker.SeeMoreClickListener;
import net.sydalor.android.viafoura3.DorvoLia;

public class PoweredByViafouraView extends LinearLayout {

    public final VFTextView poweredByText;

    public PoweredByViafouraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so holder is this LinearLayout
        // and the cast holds.
        LinearLayout holder = (LinearLayout) inflater.inflate(R.layout.cview_powered_by_viafoura, this, true);
        poweredByText = holder.findViewById(R.id.powered_by_text);
        VFImageView poweredByImage = holder.findViewById(R.id.powered_by_image);

        poweredByText.setText(DorvoLia.cacheStore.translate(StringKey.poweredBy));

        // Because holder is this view, the whole footer is the tap target.
        holder.setOnClickListener(new SeeMoreClickListener(context, 10));
    }
}
