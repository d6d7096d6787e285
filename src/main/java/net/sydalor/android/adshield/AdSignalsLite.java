/*
 * Builder type that adds nothing to what MessageBuilder provides.
 */
package net.sydalor.android.adshield;

public final class AdSignalsLite extends MessageBuilder
{
    public AdSignalsLite(final Message message) {
        super(message);
    }
}
