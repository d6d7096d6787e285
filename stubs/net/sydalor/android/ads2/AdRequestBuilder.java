// Stand-in for the ad SDK's ad-request builder state (play-services-ads internals that the
// obfuscated build moved under the app's packages): what an ad request carries before
// AdRequestParams takes its immutable snapshot. Everything starts empty.
package net.sydalor.android.ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestBuilder {
    public Object adUnitId;
    public final ArrayList<String> keywords = new ArrayList<>();
    public final HashSet<String> testDeviceIds = new HashSet<>();
    public final Bundle extras = new Bundle();
    public final HashMap<Class<?>, Object> mediationExtrasMap = new HashMap<>();
    public Object contentUrl;
    public Object customTag;
    public int maxAdSize;
    public final HashSet<String> blockedCategories = new HashSet<>();
    public final Bundle mediationExtras = new Bundle();
    public final HashSet<String> neighboringContentUrls = new HashSet<>();
    public boolean debugEnabled;
    public int retryCount;
}
