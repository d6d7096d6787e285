/*
 * Snapshot of an AdRequestBuilder's settings, copied once in the constructor. The three sets are
 * exposed as unmodifiable views over the builder's HashSets, so callers cannot add to them, but
 * later changes made through the builder still show through. The keyword list and both bundles are
 * the builder's own objects, not copies.
 */
package net.sydalor.android.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AdRequestParams {

    public final String adUnitId;

    /**
     * Starts at 0 and is the only non-final field, so it is assigned after construction.
     */
    public long timestamp = 0;

    public final ArrayList keywords;

    public final Set testDeviceIds;

    public final Bundle extras;

    public final String contentUrl;

    public final String customTag;

    public final int maxAdSize;

    public final Set blockedCategories;

    public final Bundle mediationExtras;

    public final Set neighboringContentUrls;

    public final boolean debugEnabled;

    public final int retryCount;

    public AdRequestParams(AdRequestBuilder adRequestBuilder) {
        this.adUnitId = (String) adRequestBuilder.adUnitId;
        this.keywords = (ArrayList) adRequestBuilder.keywords;
        // The cast requires a HashSet; a null set makes unmodifiableSet throw
        // NullPointerException, and the same holds for the other two sets.
        this.testDeviceIds = Collections.unmodifiableSet((HashSet) adRequestBuilder.testDeviceIds);
        this.extras = adRequestBuilder.extras;
        Collections.unmodifiableMap((HashMap) adRequestBuilder.mediationExtrasMap);
        this.contentUrl = (String) adRequestBuilder.contentUrl;
        this.customTag = (String) adRequestBuilder.customTag;
        this.maxAdSize = adRequestBuilder.maxAdSize;
        this.blockedCategories = Collections.unmodifiableSet((HashSet) adRequestBuilder.blockedCategories);
        this.mediationExtras = adRequestBuilder.mediationExtras;
        this.neighboringContentUrls = Collections.unmodifiableSet((HashSet) adRequestBuilder.neighboringContentUrls);
        this.debugEnabled = adRequestBuilder.debugEnabled;
        this.retryCount = adRequestBuilder.retryCount;
    }

}
