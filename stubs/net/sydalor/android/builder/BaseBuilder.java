// Stand-in for the unserved player SDK's public API: the base of the advertising config builders,
// which names the ad client.
package net.sydalor.android.builder;

import com.jwplayer.pub.api.media.ads.AdClient;

import net.sydalor.android.ads6.BaseAdConfig;

public abstract class BaseBuilder {
    public final int kind;
    public AdClient client;

    public BaseBuilder(int kind) {
        this.kind = kind;
    }

    public abstract BaseAdConfig build();
}
