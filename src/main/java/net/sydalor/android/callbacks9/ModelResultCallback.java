/*
 * Defers one of three chunk operations on a PlayerHost, each given the stored holder, MediaChunk
 * and ChunkProvider in that order. Kind 0 calls prepareChunk, 1 calls releaseChunk, and anything
 * else calls loadChunk.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.media.ChunkProvider;
import net.sydalor.android.media.MediaChunk;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ModelResultCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder loader;
    public final ChunkProvider selector;
    public final MediaChunk model;

    /**
     * The constructor takes chunk before provider, matching the call order in invoke, although the
     * fields are declared the other way round.
     */
    public ModelResultCallback(PlayerHolder playerHolder, MediaChunk chunk, ChunkProvider provider, int i) {
        this.kind = i;
        this.loader = playerHolder;
        this.model = chunk;
        this.selector = provider;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.prepareChunk(this.loader, this.model, this.selector, (PlayerHost) obj);
                return;
            case 1:
                CodecCallbacks.releaseChunk(this.loader, this.model, this.selector, (PlayerHost) obj);
                return;
            // Kind 2 and any other unlisted value load the chunk.
            default:
                CodecCallbacks.loadChunk(this.loader, this.model, this.selector, (PlayerHost) obj);
                return;
        }
    }
}
