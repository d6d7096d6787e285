/*
 * Concrete builder for VMAP ad configs that stores each setter's argument in the inherited
 * AdConfigBuilder field and passes itself to the library's VmapAdvertisingConfig on build. It
 * leaves setAdPodMessage and setOmidConfig to the base class and keeps the base constructor's
 * default of the VAST client.
 */
package net.sydalor.android.ads6;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;

public final class VmapConfigBuilder extends AdConfigBuilder {
    /**
     * Public VMAP-only settings: the tag string starts null and allowSkip starts false.
     */
    public String tagUrl;
    public boolean allowSkip;

    public VmapConfigBuilder() {
    }

    /**
     * Creates a new config object on every call, passing this builder.
     */
    @Override
    public final BaseAdConfig build() {
        return new VmapAdvertisingConfig(this, (byte)0);
    }

    @Override
    public final void setAdMessage(String adMessage) {
        super.adMessage = adMessage;
    }

    @Override
    public final void setAdRules(AdRules adRules) {
        super.adRules = adRules;
    }

    @Override
    public final void setConditionalOptOut(Boolean conditionalOptOut) {
        super.conditionalOptOut = conditionalOptOut;
    }

    @Override
    public final void setCreativeTimeout(Integer creativeTimeout) {
        super.creativeTimeout = creativeTimeout;
    }

    @Override
    public final void setCueText(String cueText) {
        super.cueText = cueText;
    }

    @Override
    public final void setRequestTimeout(Integer requestTimeout) {
        super.requestTimeout = requestTimeout;
    }

    @Override
    public final void setSkipMessage(String skipMessage) {
        super.skipMessage = skipMessage;
    }

    /**
     * Stored as given with no range check, so null or negative offsets pass through.
     */
    @Override
    public final void setSkipOffset(Integer skipOffset) {
        super.skipOffset = skipOffset;
    }

    @Override
    public final void setSkipText(String skipText) {
        super.skipText = skipText;
    }

    @Override
    public final void setVpaidControls(Boolean vpaidControls) {
        super.vpaidControls = vpaidControls;
    }
}
