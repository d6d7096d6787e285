// Stand-in for the unserved player SDK's public API: a VMAP ad schedule read from one tag.
package com.jwplayer.pub.api.configuration.ads;

import net.sydalor.android.ads6.AdvertisingConfig;
import net.sydalor.android.ads6.VmapConfigBuilder;

public final class VmapAdvertisingConfig extends AdvertisingConfig {
    private final String tag;
    private final boolean allowSkip;

    public VmapAdvertisingConfig(VmapConfigBuilder builder, byte unused) {
        super(builder);
        this.tag = builder.tagUrl;
        this.allowSkip = builder.allowSkip;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean getLiftsVMAPLevelExtensions() {
        return this.allowSkip;
    }
}
