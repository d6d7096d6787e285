/*
 * Builder type that adds nothing to what MessageBuilder provides.
 */
package net.sydalor.android.adshield;

public final class AdSignalsFull extends MessageBuilder
{
    public AdSignalsFull(final Message message) {
        super(message);
    }
}
