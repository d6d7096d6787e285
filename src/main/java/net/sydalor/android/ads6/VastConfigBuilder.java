/*
 * Concrete builder for VAST ad configs: each setter stores its argument in the matching inherited
 * AdConfigBuilder field, and build hands the builder itself to the library's VastAdvertisingConfig
 * constructor. Because the inherited constructor runs first, the VAST client and enabled OMID
 * defaults are in place before any setter runs.
 */
package net.sydalor.android.ads6;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;

import java.util.ArrayList;

public final class VastConfigBuilder extends AdConfigBuilder {
    /**
     * Raw-typed public list specific to VAST builders; it starts null.
     */
    public ArrayList extensions;

    public VastConfigBuilder() {
    }

    /**
     * Returns the config typed as BaseAdConfig, and every call creates a new object from this
     * builder.
     */
    @Override
    public final BaseAdConfig build() {
        return new VastAdvertisingConfig(this, (byte)0);
    }

    @Override
    public final void setAdMessage(String adMessage) {
        super.adMessage = adMessage;
    }

    @Override
    public final void setAdPodMessage(String adPodMessage) {
        super.adPodMessage = adPodMessage;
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

    /**
     * Overrides the inherited concrete setter with the same field write; passing null replaces the
     * enabled default.
     */
    @Override
    public final void setOmidConfig(OmidConfig omidConfig) {
        super.omidConfig = omidConfig;
    }

    @Override
    public final void setRequestTimeout(Integer requestTimeout) {
        super.requestTimeout = requestTimeout;
    }

    @Override
    public final void setSkipMessage(String skipMessage) {
        super.skipMessage = skipMessage;
    }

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
