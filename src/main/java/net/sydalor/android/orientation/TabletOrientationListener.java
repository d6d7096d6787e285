/*
 * Turns device rotation angles into tablet screen modes for a callback: each reading is first
 * gated by a tablet check on the screen, then mapped from angle to mode. As with any
 * OrientationEventListener, readings arrive only after enable() is called on the instance.
 */
package net.sydalor.android.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

import kotlin.jvm.functions.Function1;

public final class TabletOrientationListener extends OrientationEventListener {
    public final Context context;
    public final Function1 callback;

    public TabletOrientationListener(Context context, final Function1 callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onOrientationChanged(final int orientation) {
        // The landscape or portrait pick from the configuration only feeds the isTablet() check;
        // the mode passed to the callback comes from the angle.
        var isTablet = ScreenUtilsKt.isTabletScreen(context) ?
                (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                        ScreenSizeMode.TABLET_LANDSCAPE : ScreenSizeMode.TABLET_PORTRAIT) : ScreenSizeMode.MOBILE;

        if (isTablet.isTablet()) {
            // Only the exact rotation angles are reported; anything in between is ignored.
            switch (orientation) {
                // A reading of 180 sends TABLET_LANDSCAPE and 270 sends TABLET_PORTRAIT, while 179
                // or ORIENTATION_UNKNOWN (-1, reported when the device lies flat) matches no case
                // and sends nothing.
                case 0:
                case 180:
                    callback.invoke(ScreenSizeMode.TABLET_LANDSCAPE);
                    break;
                case 90:
                case 270:
                    callback.invoke(ScreenSizeMode.TABLET_PORTRAIT);
                    break;
            }
        }
    }
}
