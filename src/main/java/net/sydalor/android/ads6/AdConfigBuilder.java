/*
 * Collects ad settings in public mutable fields that concrete builders fill through the setters,
 * after which the AdSkipConfig and AdvertisingConfig constructors copy them into final fields. The
 * constructor sets defaults first, so setter calls must come after construction and before the
 * config is built.
 */
package net.sydalor.android.ads6;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.jwplayer.pub.api.media.ads.AdClient;

import net.sydalor.android.builder.BaseBuilder;

public abstract class AdConfigBuilder extends BaseBuilder {
    public String skipText;
    public String skipMessage;
    public Integer skipOffset;
    public String adMessage;
    public String cueText;
    public Boolean vpaidControls;
    public Integer requestTimeout;
    public Integer creativeTimeout;
    public Boolean conditionalOptOut;
    public AdRules adRules;
    public String adPodMessage;
    public OmidConfig omidConfig;



    /**
     * Starts every builder with the VAST client and OMID enabled with no verifications; all other
     * settings stay null until they are set.
     */
    public AdConfigBuilder() {
        super(8);
        client = AdClient.VAST;
        OmidConfig omidConfig = new OmidConfig();
        omidConfig.enabled = true;
        omidConfig.verifications = null;
        this.omidConfig = omidConfig;
    }

    public abstract void setAdMessage(String adMessage);

    /**
     * Concrete, unlike most setters here, so subclasses that do not override it still get a
     * working setter.
     */
    public void setAdPodMessage(String adPodMessage) {
        this.adPodMessage = adPodMessage;
    }

    public abstract void setAdRules(AdRules adRules);

    public abstract void setConditionalOptOut(Boolean conditionalOptOut);

    public abstract void setCreativeTimeout(Integer creativeTimeout);

    public abstract void setCueText(String cueText);

    public void setOmidConfig(OmidConfig omidConfig) {
        this.omidConfig = omidConfig;
    }

    public abstract void setRequestTimeout(Integer requestTimeout);

    public abstract void setSkipMessage(String skipMessage);

    public abstract void setSkipOffset(Integer skipOffset);

    public abstract void setSkipText(String skipText);

    public abstract void setVpaidControls(Boolean vpaidControls);



}
