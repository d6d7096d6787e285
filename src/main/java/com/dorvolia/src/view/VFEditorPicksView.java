/*
 * Builds the editor's-pick badge by inflating cview_editor_pick into this layout and styling its
 * label and icon in white over a rounded fill. The constructor reads the translated label and the
 * palette's editorPickColor only once. After that, only setBackground(int) changes the look, by
 * replacing the inner holder's drawable.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafoura3.DorvoLia;

public class VFEditorPicksView extends RelativeLayout {

    public final RelativeLayout holderLayout;
    public final VFTextView text;

    public VFEditorPicksView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the newly inflated children.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.cview_editor_pick, this, true);

        this.holderLayout = view.findViewById(R.id.editor_pick_holder);
        this.text = view.findViewById(R.id.editor_pick_text);
        text.setText(DorvoLia.cacheStore.translate(StringKey.editorPicks));
        text.setTypeface((Typeface) j.y().d_3);
        text.setTextColor(Color.WHITE);

        VFImageView icon = view.findViewById(R.id.editor_pick_icon);
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The icon is 10dp before the user's font scale is applied; see VFImageView.setSizeInDp.
        icon.setSizeInDp(10);

        ColorPalette palette = ColorPalette.getInstance();

        this.setBackground(palette.editorPickColor);
    }

    /**
     * This overloads View.setBackground(Drawable) rather than overriding it. The color fills a
     * rectangle with 5dp corners that goes on the inner holder, and this view's own background
     * stays as it was.
     */
    public void setBackground(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtils.dpToPx(getContext().getApplicationContext(), 5));

        this.holderLayout.setBackground(shape);
    }

}
