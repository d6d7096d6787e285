// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: what an ad request carries (targeting, keywords, content URL, network extras).
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    final Map<String, List<String>> customTargeting = new HashMap<>();
    final Set<String> keywords = new HashSet<>();
    final Map<String, Bundle> networkExtras = new HashMap<>();
    String contentUrl;
    final List<String> neighboringContentUrls = new ArrayList<>();
    String requestAgent;
    int httpTimeoutMillis = 60000;
    private static final String CUSTOM_EVENT_ADAPTER = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";

    protected abstract T self();

    public T addCustomTargeting(String key, String value) {
        customTargeting.put(key, Collections.singletonList(value));
        return self();
    }

    public T addCustomTargeting(String key, List<String> values) {
        if (values != null) {
            customTargeting.put(key, new ArrayList<>(values));
        }
        return self();
    }

    public T addKeyword(String keyword) {
        keywords.add(keyword);
        return self();
    }

    /**
     * This stub stores any URL as given, unlike the Google Mobile Ads SDK's builder, which throws
     * on a null or empty content URL or one longer than MAX_CONTENT_URL_LENGTH (512) characters.
     */
    public T setContentUrl(String url) {
        contentUrl = url;
        return self();
    }

    public T setNeighboringContentUrls(List<String> urls) {
        neighboringContentUrls.clear();
        if (urls != null) {
            neighboringContentUrls.addAll(urls);
        }
        return self();
    }

    public T addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass.getName(), extras);
        return self();
    }

    public T setHttpTimeoutMillis(int millis) {
        httpTimeoutMillis = millis;
        return self();
    }

    /** Keeps the extras of each custom-event adapter in one bundle, keyed by the adapter's class. */
    public T addCustomEventExtrasBundle(Class<? extends CustomEvent> adapterClass, Bundle extras) {
        Bundle bundle = networkExtras.get(CUSTOM_EVENT_ADAPTER);
        if (bundle == null) {
            bundle = new Bundle();
            networkExtras.put(CUSTOM_EVENT_ADAPTER, bundle);
        }
        bundle.putBundle(adapterClass.getName(), extras);
        return self();
    }

    public T setRequestAgent(String agent) {
        requestAgent = agent;
        return self();
    }
}
