/*
 * Stores a PlayerHolder and a boolean so a flag operation can reach a PlayerHost later through
 * LoaderCallback. Kind 0 calls setFlag, kind 1 calls resetFlag, and any other kind calls
 * toggleFlag, each receiving the same holder and boolean.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class BooleanResultCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder loader;
    public final boolean state;

    /**
     * Unlike the sibling classes, kind is the first parameter here. The parameter named model
     * fills loader, and the one named error fills state.
     */
    public BooleanResultCallback(int kind, PlayerHolder model, boolean error) {
        this.kind = kind;
        this.loader = model;
        this.state = error;
    }

    @Override
    public void invoke(Object obj) {

        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.setFlag(this.loader, this.state, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.resetFlag(this.loader, this.state, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.toggleFlag(this.loader, this.state, (PlayerHost) obj);
                return;
        }

    }
}
