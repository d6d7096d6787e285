// Stands in for the unserved consent SDK: the helper its screens style their views with (texts,
// colours, fonts, alignment, the sheet's size) and hand their UI events on with.
package com.lansano.otpublishers.headless.UI.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Event.b;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.g;

import java.util.Locale;

public class ConsentScreenHelper {
    /** The dark theme mode of the consent data's colours. */
    public static final int DARK = 11;

    /** The alignment named in the data ("left", "center", "right"), or "" when none is given. */
    public static String f(String textAlign) {
        return textAlign == null ? "" : textAlign.trim().toLowerCase(Locale.ROOT);
    }

    /** Whether a screen may be styled: there is a context to style it in. */
    public static boolean H(Context context, String tag) {
        return context != null;
    }

    /** Nothing to restore for a screen started again: its data is read from the device each time. */
    public static void A(Fragment fragment, FragmentActivity activity, String tag) {
    }

    /** Inflates a screen's layout in the app's theme. */
    public static View c(Context context, LayoutInflater inflater, ViewGroup container, int layout) {
        return inflater.inflate(layout, container, false);
    }

    /** The footer keeps its layout; nothing to adjust. */
    public static void j(Context context, View footer) {
    }

    /** Hands a UI event to the screens' event listener. */
    public static void z(b event, com.lansano.otpublishers.headless.Internal.Event.a listener) {
        if (listener != null) {
            listener.a(event);
        }
    }

    /** Hides a divider. */
    public static void p(View divider) {
        divider.setVisibility(View.GONE);
    }

    /** Colours a divider; a missing or unreadable colour keeps the layout's. */
    public static void K(View divider, String color) {
        Integer parsed = parse(color);
        if (parsed != null) {
            divider.setBackgroundColor(parsed);
        }
    }

    public static void J(Context context, TextView view, String text) {
        view.setText(text);
    }

    /** Aligns a text: "left" (start), "center", "right" (end); "" keeps the layout's. */
    public static void v(TextView view, String textAlign) {
        String align = f(textAlign);
        if (align.equals("center")) {
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else if (align.equals("left")) {
            view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (align.equals("right")) {
            view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }

    /** Applies a font style: bold when its style b says so. */
    public static void u(TextView view, g font, OTConfiguration configuration) {
        if (font != null && "bold".equalsIgnoreCase(font.b)) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }

    public static void s(Button view, g font, OTConfiguration configuration) {
        u(view, font, configuration);
    }

    /** A button's background: its colour and corner radius, with a border in the border colour. */
    public static void l(Context context, Button view, ButtonProperty button, String color, String borderColor) {
        Integer background = parse(color);
        Integer border = parse(borderColor);
        if (background == null && border == null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background != null ? background : Color.TRANSPARENT);
        if (border != null) {
            shape.setStroke(Math.round(context.getResources().getDisplayMetrics().density), border);
        }
        try {
            if (button != null && button.i != null && !button.i.isEmpty()) {
                shape.setCornerRadius(Float.parseFloat(button.i) * context.getResources().getDisplayMetrics().density);
            }
        } catch (NumberFormatException ignored) {
            // an unreadable radius keeps square corners
        }
        view.setBackground(shape);
    }

    /** The text screen readers announce for a link that opens a new view. */
    public static void r(TextView view, String openNewViewLabel) {
        if (openNewViewLabel != null && !openNewViewLabel.isEmpty()) {
            view.setContentDescription(view.getText() + ". " + openNewViewLabel);
        }
    }

    /** Opens the sheet in full. */
    public static void x(FragmentActivity activity, BottomSheetDialog dialog) {
        if (dialog == null) {
            return;
        }
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** The theme mode of the data's colours: dark (11) in the night theme, else light (0). */
    public static int a(Context context, OTConfiguration configuration) {
        int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return night == android.content.res.Configuration.UI_MODE_NIGHT_YES ? DARK : 0;
    }

    /** The screen's height (true) or width (false) in pixels. */
    public static int b(Activity activity, boolean height) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return height ? metrics.heightPixels : metrics.widthPixels;
    }

    static Integer parse(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A text's colour as a tint list, for the link icons. */
    static ColorStateList tint(String color) {
        Integer parsed = parse(color);
        return parsed == null ? null : ColorStateList.valueOf(parsed);
    }
}
