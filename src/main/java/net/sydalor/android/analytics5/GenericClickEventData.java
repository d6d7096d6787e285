/*
 * Immutable value holder for one click-analytics event: ten page and click fields, two session
 * fields and an app version, all public final. The full constructor assigns every field as given.
 * The masked constructor clears selected optional arguments, always leaves both session fields
 * null, and then delegates to the full one. equals, hashCode and toString each cover all thirteen
 * fields, so two instances built from the same values compare equal and hash alike.
 */
package net.sydalor.android.analytics5;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.hashing.HashUtils;

public final class GenericClickEventData{
    public final String feature;
    public final String clickType;
    public final String clickText;
    public final String clickContext;
    public final String clickUrl;
    public final String variationType;
    public final String pageType;
    public final String pageLocation;
    public final boolean loggedIn;
    public final boolean adLite;

    /**
     * Set only through the full constructor; the masked constructor always passes null for both
     * session fields.
     */
    public final String gaSessionId;
    public final String gaSessionNumber;

    public final String appVersion;

    public GenericClickEventData(String feature, String clickType, String clickText,
                                 String clickContext, String clickUrl, String variationType,
                                 String pageType, String pageLocation, boolean loggedIn, boolean adLite,
                                 String gaSessionId, String gaSessionNumber, String appVersion){
        this.feature=feature;
        this.clickType=clickType;
        this.clickText=clickText;
        this.clickContext=clickContext;
        this.clickUrl=clickUrl;
        this.variationType=variationType;
        this.pageType=pageType;
        this.pageLocation=pageLocation;
        this.loggedIn=loggedIn;
        this.adLite=adLite;
        this.gaSessionId=gaSessionId;
        this.gaSessionNumber=gaSessionNumber;
        this.appVersion = appVersion;
    }
    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public GenericClickEventData(String feature, String clickType, String clickText,
                                 String clickContext, String clickUrl, String variationType,
                                 String pageType, String pageLocation, boolean loggedIn, boolean adLite,
                                 String appVersion, int defaultsMask){
        // Only bits 0x4, 0x10, 0x20, 0x40, 0x100 and 0x200 are tested, clearing clickText,
        // clickUrl, variationType, pageType, loggedIn and adLite. feature, clickType,
        // clickContext, pageLocation and appVersion pass through whatever the mask holds. For
        // example, a mask of 0x14 yields a null clickText and a null clickUrl, with every other
        // argument kept as passed.
        this(feature, clickType, (defaultsMask & 4) != 0 ? null : clickText, clickContext,
                (defaultsMask & 0x10) != 0 ? null : clickUrl, (defaultsMask & 0x20) != 0 ? null : variationType,
                (defaultsMask & 0x40) != 0 ? null : pageType, pageLocation,
                (defaultsMask & 0x100) != 0 ? false : loggedIn, (defaultsMask & 0x200) != 0 ? false : adLite,
                null, null, appVersion);
    }

    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof GenericClickEventData))
            return false;
        GenericClickEventData o=(GenericClickEventData)other;
        // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
        // nulls as equal, so any string field may be null without breaking equality.
        if(!Intrinsics.areEqual(feature,o.feature))
            return false;
        if(!Intrinsics.areEqual(clickType,o.clickType))
            return false;
        if(!Intrinsics.areEqual(clickText,o.clickText))
            return false;
        if(!Intrinsics.areEqual(clickContext,o.clickContext))
            return false;
        if(!Intrinsics.areEqual(clickUrl,o.clickUrl))
            return false;
        if(!Intrinsics.areEqual(variationType,o.variationType))
            return false;
        if(!Intrinsics.areEqual(pageType,o.pageType))
            return false;
        if(!Intrinsics.areEqual(pageLocation,o.pageLocation))
            return false;
        if(loggedIn!=o.loggedIn)
            return false;
        if(adLite!=o.adLite)
            return false;
        if(!Intrinsics.areEqual(gaSessionId,o.gaSessionId))
            return false;
        if(!Intrinsics.areEqual(gaSessionNumber,o.gaSessionNumber))
            return false;
        if(!Intrinsics.areEqual(appVersion,o.appVersion))
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // feature is dereferenced directly, so hashCode needs a non-null feature; the other fields
        // go through null checks or helper calls. Fields are folded in declaration order with 31
        // as the multiplier, so the order of the steps matters.
        int h=ToStringHelper.addStringHash(feature.hashCode()*31,31,clickType);
        h=ToStringHelper.addStringHash((h+(clickText==null?0:clickText.hashCode()))*31,31,clickContext);
        h=(h+(clickUrl==null?0:clickUrl.hashCode()))*31;
        h=(h+(variationType==null?0:variationType.hashCode()))*31;
        h=(h+(pageType==null?0:pageType.hashCode()))*31;
        // The two flags are folded in right after pageLocation, matching their position in equals.
        h=HashUtils.addBooleanHash(HashUtils.addBooleanHash((h+(pageLocation==null?0:pageLocation.hashCode()))*31,31,loggedIn),31,adLite);
        h=(h+(gaSessionId==null?0:gaSessionId.hashCode()))*31;
        h=(h+(gaSessionNumber==null?0:gaSessionNumber.hashCode()))*31;
        // The last field is added without a trailing multiply, which ends the chain.
        return h+(appVersion==null?0:appVersion.hashCode());
    }
    @Override
    public final String toString(){
        // Output has the form GenericClickEventData(feature=..., clickType=..., ...,
        // appVersion=...) with every field in declaration order; null fields print as null.
        StringBuilder sb=new StringBuilder("GenericClickEventData(feature=");
        sb.append(feature);sb.append(", clickType=");
        sb.append(clickType);sb.append(", clickText=");
        sb.append(clickText);sb.append(", clickContext=");
        sb.append(clickContext);sb.append(", clickUrl=");
        sb.append(clickUrl);sb.append(", variationType=");
        sb.append(variationType);sb.append(", pageType=");
        sb.append(pageType);sb.append(", pageLocation=");
        sb.append(pageLocation);sb.append(", loggedIn=");
        sb.append(loggedIn);sb.append(", adLite=");
        sb.append(adLite);sb.append(", gaSessionId=");
        sb.append(gaSessionId);sb.append(", gaSessionNumber=");
        sb.append(gaSessionNumber);sb.append(", appVersion=");
        sb.append(appVersion);sb.append(')');
        return sb.toString();
    }
}
