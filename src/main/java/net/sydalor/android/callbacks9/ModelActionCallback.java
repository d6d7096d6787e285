/*
 * Defers attaching or detaching a ChunkProvider. invoke casts the listener to PlayerHost and calls
 * attachChunk for kind 0, or detachChunk for any other kind, with the stored holder and provider.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.media.ChunkProvider;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ModelActionCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder event;
    public final ChunkProvider source;

    /**
     * Kind is the last argument; the holder fills event and the provider fills source.
     */
    public ModelActionCallback(PlayerHolder playerHolder, ChunkProvider provider, int i) {
        this.kind = i;
        this.event = playerHolder;
        this.source = provider;
    }
    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.attachChunk(this.event, this.source, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.detachChunk(this.event, this.source, (PlayerHost) obj);
                return;
        }
    }
}
