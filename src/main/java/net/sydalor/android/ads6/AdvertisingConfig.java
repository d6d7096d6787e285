/*
 * Adds the remaining builder settings on top of AdSkipConfig, so one builder fills the whole chain
 * of BaseAdConfig, AdSkipConfig and AdvertisingConfig. Every value is fixed at construction and
 * exposed through a getter.
 */
package net.sydalor.android.ads6;

import com.jwplayer.pub.api.configuration.ads.AdRules;

public abstract class AdvertisingConfig extends AdSkipConfig {
    private final String adPodMessage;
    private final AdRules adRules;
    private final Boolean conditionalOptOut;
    private final Integer creativeTimeout;
    private final String cueText;
    private final OmidConfig omidConfig;
    private final Integer requestTimeout;
    private final Boolean vpaidControls;
    /**
     * The super call copies the client and skip fields first; this constructor then copies the
     * rest, and builder fields left null stay null.
     */
    public AdvertisingConfig(AdConfigBuilder adConfigBuilder) {
        super(adConfigBuilder);
        this.cueText = adConfigBuilder.cueText;
        this.vpaidControls = adConfigBuilder.vpaidControls;
        this.requestTimeout = adConfigBuilder.requestTimeout;
        this.creativeTimeout = adConfigBuilder.creativeTimeout;
        this.conditionalOptOut = adConfigBuilder.conditionalOptOut;
        this.adRules = adConfigBuilder.adRules;
        this.adPodMessage = adConfigBuilder.adPodMessage;
        this.omidConfig = adConfigBuilder.omidConfig;
    }

    public String getAdPodMessage() {
        return this.adPodMessage;
    }

    public AdRules getAdRules() {
        return this.adRules;
    }

    public Boolean getConditionalOptOut() {
        return this.conditionalOptOut;
    }

    public Integer getCreativeTimeout() {
        return this.creativeTimeout;
    }

    public String getCueText() {
        return this.cueText;
    }

    /**
     * Returns the same OmidConfig object the builder held, so changing its enabled flag or
     * verifications afterwards is visible here.
     */
    public OmidConfig getOmidConfig() {
        return this.omidConfig;
    }

    public Integer getRequestTimeout() {
        return this.requestTimeout;
    }

    public Boolean getVpaidControls() {
        return this.vpaidControls;
    }
}
