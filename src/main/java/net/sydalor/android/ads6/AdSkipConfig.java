/*
 * Immutable snapshot of the skip-related ad settings, layered on BaseAdConfig so each built config
 * also carries the ad client.
 */
package net.sydalor.android.ads6;

public abstract class AdSkipConfig extends BaseAdConfig {
    private final String adMessage;
    private final String skipMessage;
    private final Integer skipOffset;
    private final String skipText;
    /**
     * Copies the four values once, so later changes to the builder's fields do not reach this
     * object.
     */
    public AdSkipConfig(AdConfigBuilder adConfigBuilder) {
        super(adConfigBuilder);
        this.skipText = adConfigBuilder.skipText;
        this.skipMessage = adConfigBuilder.skipMessage;
        this.skipOffset = adConfigBuilder.skipOffset;
        this.adMessage = adConfigBuilder.adMessage;
    }

    public String getAdMessage() {
        return this.adMessage;
    }

    public String getSkipMessage() {
        return this.skipMessage;
    }

    public Integer getSkipOffset() {
        return this.skipOffset;
    }

    public String getSkipText() {
        return this.skipText;
    }
}
