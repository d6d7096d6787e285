// Stand-in for the unserved player SDK's public API: DRM settings a playlist item carries.
package com.jwplayer.pub.api.configuration;

import net.sydalor.android.playerconfig.CachedResource;

public final class DrmConfig {
    private final String name;
    private final byte[] data;

    public DrmConfig(CachedResource resource, byte unused) {
        this.name = resource.name;
        this.data = resource.data;
    }

    public final String getName() {
        return this.name;
    }

    public final byte[] getData() {
        return this.data;
    }
}
