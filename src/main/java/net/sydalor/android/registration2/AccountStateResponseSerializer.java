/*
 * Writes and reads AccountStateResponse as a structure with one required element,
 * registration_state, at index 0. serialize and deserialize share the static descriptor and the
 * lazily built AccountState serializer from AccountStateResponse.childSerializers. Decoding loops
 * over element indices until the decoder returns -1 for the end of the structure. It then hands a
 * presence mask to the response constructor, which throws if the field never appeared.
 */
package net.sydalor.android.registration2;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

import kotlinx.serialization.UnknownFieldException;

public final class AccountStateResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * INSTANCE is created before the static block runs, so the descriptor can reference it.
     */
    public static final AccountStateResponseSerializer INSTANCE = new AccountStateResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The element count of 1 must match the addElement calls below, and their order assigns
        // the indices.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.AccountStateResponse",
                INSTANCE, 1);
        // false marks the element as required.
        serialDescriptor.addElement("registration_state", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        AccountStateResponse response = (AccountStateResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AccountStateResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        // Reading the lazy value builds the AccountState serializer on first use.
        kotlinx.serialization.KSerializer stateSerializer = (kotlinx.serialization.KSerializer) AccountStateResponse.childSerializers[0].getValue();
        AccountState state = response.state;
        output.encodeSerializableElement(descriptor, 0, stateSerializer, state);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AccountStateResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        kotlin.Lazy[] serializers = AccountStateResponse.childSerializers;
        AccountState state = null;
        int reading = 1;
        int mask = 0;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 or -1 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                state = input.decodeSerializableElement(descriptor, 0, (kotlinx.serialization.KSerializer) serializers[0].getValue(), state);
                // Assigned rather than or-ed because there is one field. A repeated key simply
                // overwrites state.
                mask = 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // mask 0 here means registration_state was absent, and the constructor then throws.
        return new AccountStateResponse(mask, state);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Returns the same lazily built serializer that serialize and deserialize use, at the
        // element's index 0.
        return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) AccountStateResponse.childSerializers[0].getValue()};
    }
}
