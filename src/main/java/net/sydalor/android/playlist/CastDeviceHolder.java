package net.sydalor.android.playlist;

import android.widget.TextView;

/**
 * Holder for rendering routes in cast device dialog.
 */
public final class CastDeviceHolder {

    /**
     * Set once when the row view is first inflated and reused on every later bind of that view.
     */
    public TextView deviceName;

}
