/*
 * Provides one of three configuration values by a fixed id: id 0 gives the ConfigDefaults.DEFAULT
 * constant, id 1 the module's base URL, and any other id its CDN base URL.
 */
package net.sydalor.android.di;

import net.sydalor.android.config.ConfigDefaults;
import net.sydalor.android.dao.Preconditions2;
import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {
    public final int serviceId;
    public final NetworkModule networkModule;

    public BaseUrlProvider(NetworkModule networkModule, int i) {
        this.serviceId = i;
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        switch (this.serviceId) {
            case 0:
                this.networkModule.getClass();
                return ConfigDefaults.DEFAULT;
            case 1:
                String baseUrl = this.networkModule.baseUrl;
                // The NetworkModule constructor already rejects a null baseUrl and cdnBaseUrl, and
                // both fields are final, so this check repeats that guarantee.
                Preconditions2.checkNotNull(baseUrl);
                return baseUrl;
            default:
                String cdnBaseUrl = this.networkModule.cdnBaseUrl;
                Preconditions2.checkNotNull(cdnBaseUrl);
                return cdnBaseUrl;
        }
    }
}
