package net.sydalor.android.crdt;

import net.sydalor.android.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import net.sydalor.android.descriptors.WrappedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import net.sydalor.android.internal.Primitives;
import kotlinx.serialization.json.JsonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.text.StringsKt;
import net.sydalor.android.bridge.FlowCollectorUtil;

/**
 * Serializes a CRDTState as a JSON element under the serial name "CRDTState".
 */
public final class CRDTStateSerializer implements KSerializer {

    public static final CRDTStateSerializer INSTANCE = new CRDTStateSerializer();
    public static final WrappedSerialDescriptor descriptor;

    static {
        SerialDescriptor original = kotlinx.serialization.json.b.Companion.serializer().getDescriptor();
        Intrinsics.checkNotNullParameter(original, "original");
        if (StringsKt.isBlank("CRDTState")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        // The wrapped descriptor must carry a name distinct from the JSON element descriptor, or
        // class initialization throws.
        if ("CRDTState".equals(original.getSerialName())) {
            String message = "The name of the wrapped descriptor (CRDTState) cannot be the same as the name of the original descriptor ("
                    + original.getSerialName() + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (original.getKind() instanceof PrimitiveKind) {
            Primitives.checkName("CRDTState");
        }
        descriptor = new WrappedSerialDescriptor(original);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(JsonEncoder encoder, Object value) {
        // Encoding first converts the state to a JSON tree, then writes that tree with the element
        // serializer. Decoding reverses this through Reducers.parseExpression.
        kotlinx.serialization.json.b json = FlowCollectorUtil.toJson(FlowCollectorUtil.encodeState((CRDTState) value));
        encoder.encodeSerializableValue((KSerializer) kotlinx.serialization.json.b.Companion.serializer(), json);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Reducers.parseExpression((kotlinx.serialization.json.b) decoder
                .decodeSerializableValue((KSerializer) kotlinx.serialization.json.b.Companion.serializer()));
    }
}
