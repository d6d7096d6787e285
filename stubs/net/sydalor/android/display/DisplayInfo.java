// Stands in for the unserved consent SDK: where its screens put their logo.
package net.sydalor.android.display;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayInfo {
    private DisplayInfo() {
    }

    /** The logo sits at the start on wide screens (600dp and up) and in landscape, else centred. */
    public static boolean useStartAlignedLogo(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600
                || configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
