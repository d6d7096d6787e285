/*
 * Shows the empty-state message for a comment list, inflated from cview_empty_comments and styled
 * in text2Color with the translated beTheFirst text. Unlike VFEmptyChatsView, it keeps the label
 * in a public field so callers can replace the wording later through setText.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFEmptyCommentsView extends LinearLayout {

    public final VFTextView text;

    public VFEmptyCommentsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.cview_empty_comments, this, true);
        this.text = view.findViewById(R.id.empty_comments_text);
        text.setTypeface((Typeface) j.y().b_3);
        text.setTextColor(ColorPalette.getInstance().text2Color);
        text.setText(DorvoLia.cacheStore.translate(StringKey.beTheFirst));
    }

    /**
     * Only the words change; the typeface and color set in the constructor stay as they are.
     */
    public void setText(String text) {
        this.text.setText(text);
    }

}
