/*
 * Defers setting or clearing a string on a PlayerHost. Kind 0 calls setString and any other kind
 * calls clearString, both with the stored holder and string.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class StringResultCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder model;
    public final String error;

    /**
     * Kind is the last argument; the string fills the field named error.
     */
    public StringResultCallback(PlayerHolder playerHolder, String str, int i) {
        this.kind = i;
        this.model = playerHolder;
        this.error = str;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.setString(this.model, this.error, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.clearString(this.model, this.error, (PlayerHost) obj);
                return;
        }
    }
}
