// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: one ad request, as the app built it. Nothing sends it anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;
    public static final int ERROR_CODE_INVALID_AD_STRING = 11;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
    public static final int MAX_CONTENT_URL_LENGTH = 512;

    private final Map<String, List<String>> customTargeting;
    private final Set<String> keywords;
    private final Map<String, Bundle> networkExtras;
    private final String contentUrl;

    /**
     * This stub's request copies only the targeting, keywords, network extras and content URL from
     * the builder. The SDK's request also gives back the neighboring content URLs and the request
     * agent, which this one drops.
     */
    protected AdRequest(AbstractAdRequestBuilder<?> builder) {
        this.customTargeting = Collections.unmodifiableMap(new HashMap<>(builder.customTargeting));
        this.keywords = Collections.unmodifiableSet(new HashSet<>(builder.keywords));
        this.networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
        this.contentUrl = builder.contentUrl;
    }

    public Map<String, List<String>> getCustomTargetingMap() {
        return customTargeting;
    }

    public Bundle getCustomTargeting() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<String>> entry : customTargeting.entrySet()) {
            List<String> values = entry.getValue();
            if (values.size() == 1) {
                bundle.putString(entry.getKey(), values.get(0));
            } else {
                bundle.putString(entry.getKey(), String.join(",", values));
            }
        }
        return bundle;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {

        @Override
        protected Builder self() {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
