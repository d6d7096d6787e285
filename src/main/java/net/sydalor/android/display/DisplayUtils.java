package net.sydalor.android.display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Display helpers: density-independent pixels to pixels, rounding, the activity behind a
 * context, and a painter for a drawable resource inside a composition.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The pixels that the given dp take on this context's display. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The activity that the context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The painter of the drawable resource, remembered in the composition. */
    public static Painter painterResource(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter loadDrawable(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }

    public static Painter drawableResource(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }
}
