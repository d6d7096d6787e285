/*
 * Holds a PlayerHolder, a ConfigItem and a SourceSelector. When invoke runs, it casts the listener
 * to PlayerHost and passes all three to CodecCallbacks.bindItem for kind 0, or to unbindItem for
 * any other kind.
 */
package net.sydalor.android.callbacks9;

import net.sydalor.android.core.ConfigItem;
import net.sydalor.android.decoder.SourceSelector;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class ConfigItemCallback implements LoaderCallback {
    public final int kind;
    public final PlayerHolder error;
    public final ConfigItem model;
    public final SourceSelector selector;

    public ConfigItemCallback(PlayerHolder callbacks, ConfigItem item, SourceSelector sourceSelector, int i) {
        this.kind = i;
        this.error = callbacks;
        this.model = item;
        this.selector = sourceSelector;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                // Both branches take the arguments in the order holder, item, selector, host.
                CodecCallbacks.bindItem(this.error, this.model, this.selector, (PlayerHost) obj);
                return;
            // Any non-zero kind unbinds, not just 1.
            default:
                CodecCallbacks.unbindItem(this.error, this.model, this.selector, (PlayerHost) obj);
                return;
        }
    }
}
