/*
 * Root of the ad config chain, holding the ad client read from the builder's client field at
 * construction.
 */
package net.sydalor.android.ads6;

import com.jwplayer.pub.api.media.ads.AdClient;

import net.sydalor.android.builder.BaseBuilder;

public abstract class BaseAdConfig {
    private final AdClient adClient;
    public BaseAdConfig(BaseBuilder builder) {
        adClient = builder.client;
    }

    public AdClient getAdClient() {
        return this.adClient;
    }
}
