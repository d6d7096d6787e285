/*
 * Text field whose selection handles are tinted first with the palette primary colour, then with
 * the theme's button colour when applyTheme runs. setHandleColor uses the public handle setters on
 * Android 10 and newer. On older versions it writes the handle drawables into the private editor
 * fields by reflection.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.viafour.ThemeState;
import androidx.appcompat.widget.AppCompatEditText;

public class VFEditText extends AppCompatEditText {

    public VFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int i = ColorPalette.getInstance().primaryColor;
        setHandleColor(i);
    }

    private void setHandleColor(int i) {//  mano para seleccionar
        // Three separate loads give each handle its own Drawable object, since each handle is
        // drawn with its own bounds.
        Drawable handle = getContext().getDrawable(R.drawable.icon_handle);
        Drawable handle1 = getContext().getDrawable(R.drawable.icon_handle);
        Drawable handle2 = getContext().getDrawable(R.drawable.icon_handle);
        handle.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        handle1.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        handle2.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setTextSelectHandle(handle);
            setTextSelectHandleLeft(handle1);
            setTextSelectHandleRight(handle2);
        } else {
            // Relies on private field names inside TextView and its editor. If any is absent or
            // blocked, the exception is only printed and the handles keep their default look.
            try {
                Field editor = TextView.class.getDeclaredField("mEditor");
                editor.setAccessible(true);
                Object editorOb = editor.get(this);

                // select handle left
                Field selectHandleLeftField = editorOb.getClass().getDeclaredField("mSelectHandleLeft");
                // select handle right
                Field selectHandleRightField = editorOb.getClass().getDeclaredField("mSelectHandleRight");
                // selection handle center
                Field selectHandleCenterField = editorOb.getClass().getDeclaredField("mSelectHandleCenter");

                selectHandleLeftField.setAccessible(true);
                selectHandleRightField.setAccessible(true);
                selectHandleCenterField.setAccessible(true);

                // Left gets handle, right gets handle2 and center gets handle1. All three carry
                // the same tint, so the mapping only keeps the instances apart.
                selectHandleLeftField.set(editorOb, handle);
                selectHandleRightField.set(editorOb, handle2);
                selectHandleCenterField.set(editorOb, handle1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void applyTheme(ThemeState themeState) {
        // The handles take button1Color, the same source VFButton uses for its background.
        setHighlightColor(themeState.source.selectionBackground);
        setHandleColor(themeState.source.button1Color);

        Typeface typeface = themeState.fonts.primaryTypeface;
        setTypeface(typeface);
    }
}
