/*
 * Final builder that only hands its wrapped message to MessageBuilderBase.
 */
package net.sydalor.android.proto2;

public final class GenericMessageBuilder extends MessageBuilderBase {
    public GenericMessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
