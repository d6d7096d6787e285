/*
 * Defers one of two config operations on a PlayerHost, casting the listener to PlayerHost when
 * invoke runs. Kind 0 forwards the stored holder and config to CodecCallbacks.applyConfig, and
 * every other kind forwards them to resetConfig.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.core.DefaultPlaybackConfig;
import net.sydalor.android.core.PlaybackConfig;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ConfigCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder error;
    public final PlaybackConfig model;

    /**
     * Only a DefaultPlaybackConfig is accepted, although the field and both forwarded calls use
     * the wider PlaybackConfig type.
     */
    public ConfigCallback(PlayerHolder callbacks, DefaultPlaybackConfig config, int i) {
        this.kind = i;
        this.error = callbacks;
        this.model = config;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.applyConfig(this.error, this.model, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.resetConfig(this.error, this.model, (PlayerHost) obj);
                return;
        }
    }
}
