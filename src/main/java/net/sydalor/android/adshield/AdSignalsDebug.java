/*
 * Builder type that adds nothing to what MessageBuilder provides.
 */
package net.sydalor.android.adshield;

public final class AdSignalsDebug extends MessageBuilder {
    public AdSignalsDebug(final Message message) {
        super(message);
    }
}
