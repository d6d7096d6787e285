/*
 * Shows the empty-state message for the moderation list. It reuses the chat empty-state layout,
 * cview_empty_chats with its empty_chats_text view, and differs from VFEmptyChatsView only in
 * showing the translated moderationEmpty text. Color and typeface are set the same way, once, in
 * the constructor.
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

public class VFEmptyModerationView extends LinearLayout {

    public VFEmptyModerationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is the same layout file as the chat empty state, so a change to cview_empty_chats
        // alters both views.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.cview_empty_chats, this, true);
        VFTextView itemText = view.findViewById(R.id.empty_chats_text);
        itemText.setTextColor(ColorPalette.getInstance().text2Color);
        itemText.setTypeface((Typeface) j.y().b_3);
        itemText.setText(DorvoLia.cacheStore.translate(StringKey.moderationEmpty));
    }

}
