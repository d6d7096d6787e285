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

    /** The licence server URL (the name the delivery API's widevine "url" was kept under). */
    public final String getLicenseUri() {
        return this.name;
    }

    /** The offline key set id, or null. */
    public final byte[] getKeySetId() {
        return this.data;
    }
}
