/*
 * Final builder that only hands its wrapped message to MessageBuilderBase.
 */
package net.sydalor.android.proto2;

public final class BuilderWrapper
        extends MessageBuilderBase {

    public BuilderWrapper(GeneratedMessage message) {
        super(message);
    }
}
