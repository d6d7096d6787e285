/*
 * Notice view showing a translated content-removed message in white text, with setText to replace
 * that message.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafoura3.DorvoLia;

public class VFContentRemovedView extends RelativeLayout {

    public final VFTextView contentRemovedText;

    public VFContentRemovedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout holder = (RelativeLayout) inflater.inflate(R.layout.cview_content_removed, this, true);
        contentRemovedText = holder.findViewById(R.id.content_removed_text);
        contentRemovedText.setText(DorvoLia.cacheStore.translate(StringKey.contentRemoved));
        // White is fixed here rather than taken from the palette, so the text colour does not
        // follow theme changes.
        contentRemovedText.setTextColor(Color.WHITE);
        contentRemovedText.setTypeface((Typeface) j.y().e_3);
    }

    /**
     * Replaces the translated default; colour and typeface are left unchanged.
     */
    public void setText(String newText) {
        contentRemovedText.setText(newText);
    }
}
