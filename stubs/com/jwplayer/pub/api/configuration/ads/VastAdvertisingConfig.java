// Stand-in for the unserved player SDK's public API: a VAST ad schedule.
package com.jwplayer.pub.api.configuration.ads;

import java.util.ArrayList;

import net.sydalor.android.ads6.AdvertisingConfig;
import net.sydalor.android.ads6.VastConfigBuilder;

public final class VastAdvertisingConfig extends AdvertisingConfig {
    private final ArrayList extensions;

    public VastAdvertisingConfig(VastConfigBuilder builder, byte unused) {
        super(builder);
        this.extensions = builder.extensions;
    }

    public final ArrayList getExtensions() {
        return this.extensions;
    }
}
