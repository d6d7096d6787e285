/*
 * Converts the decision request to and from any kotlinx.serialization format as a structure of
 * three required string elements: slug at index 0, session at 1 and contentId at 2. One instance
 * and one descriptor are created in the static block and reused by every call. Serialize writes
 * the elements in index order. Deserialize accepts them in whatever order the decoder reports and
 * records each in a bitmask, which the request's bitmask constructor checks before any object is
 * returned.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class DecisionEngineRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final DecisionEngineRequestSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        DecisionEngineRequestSerializer decisionEngineRequestSerializer = new DecisionEngineRequestSerializer();
        instance = decisionEngineRequestSerializer;
        // The element count of 3 must match the indices used below. The false flag on each
        // addElement marks the element as not optional, so none of the three may be absent on
        // input.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.DecisionEngineRequest", decisionEngineRequestSerializer, 3);
        serialDescriptor.addElement("sdkFeatureSlug", false);
        serialDescriptor.addElement("session", false);
        serialDescriptor.addElement("contentId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        DecisionEngineRequest value = (DecisionEngineRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        // Every element must be written between beginStructure and endStructure on this same
        // descriptor; indices 0 to 2 follow the addElement order above.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        String str = value.sdkFeatureSlug;
        kotlinx.serialization.encoding.CompositeEncoder typedEncoder = output;
        typedEncoder.encodeStringElement(serialDesc, 0, str);
        typedEncoder.encodeStringElement(serialDesc, 1, value.session);
        typedEncoder.encodeStringElement(serialDesc, 2, value.contentId);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        String sdkFeatureSlug = null;
        String session = null;
        String contentId = null;
        int index;
        int bitMask0 = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's marker that the structure has ended. Any index other than 0, 1
            // or 2 falls through to UnknownFieldException.
            index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        contentId = input.decodeStringElement(serialDesc, 2);
                        // 4 is 1 << 2, the bit for index 2. A repeated key overwrites the earlier
                        // value and leaves the mask unchanged.
                        bitMask0 |= 4;
                    } else {
                        session = input.decodeStringElement(serialDesc, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    sdkFeatureSlug = input.decodeStringElement(serialDesc, 0);
                    // Checks run in the order 0, 1, 2 despite the nesting: index 0 lands here,
                    // index 1 above and index 2 at the innermost branch.
                    bitMask0 |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDesc);
        // Validation is left to the constructor. Input lacking session ends with mask 1 | 4 = 5,
        // and construction throws instead of returning a partly filled request.
        return new DecisionEngineRequest(bitMask0, sdkFeatureSlug, session, contentId);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor order; the same instance is shared by
        // all three entries.
        kotlinx.serialization.KSerializer strSer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{strSer, strSer, strSer};
    }
}
