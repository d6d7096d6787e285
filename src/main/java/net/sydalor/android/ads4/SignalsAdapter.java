/*
 * Builder subclass that passes its proto message to the base builder.
 */
package net.sydalor.android.ads4;

public final class SignalsAdapter extends AbstractProtoBuilder {
	public SignalsAdapter(final ProtoMessage protoMessage) {
		super(protoMessage);
	}
}
