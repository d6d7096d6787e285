// Stand-in for the unserved player SDK's public API: the builder of an ad break.
package net.sydalor.android.parcel;

import com.jwplayer.pub.api.media.ads.AdType;

import java.util.List;
import java.util.Map;

public final class AdBreakBuilder {
    public List<String> tags;
    public String offset;
    public Integer skipOffset;
    public AdType adType;
    public Map<String, String> customParams;
}
