/*
 * Immutable response with three strings: a feature slug, an output type and an output value. It
 * declares only the bitmask constructor, so instances come from its serializer. Equality compares
 * the three fields in order, and hashing and text form use the same three.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class DecisionEngineResponse {

    /**
     * Element 0 on the wire. Like the other two fields, it is required when decoding.
     */
    public final String sdkFeatureSlug;


    public final String outputType;


    public final String outputValue;

    public static final DecisionEngineResponseCompanion Companion = new DecisionEngineResponseCompanion();

    // Used by the serializer; all three fields must have been read.
    public DecisionEngineResponse(int seen1, String sdkFeatureSlug, String outputType, String outputValue) {
        // All of bits 0 to 2 must be set. For example, a response carrying only sdkFeatureSlug and
        // outputValue yields 1 | 4 = 5, and 5 & 7 != 7, so construction throws.
        if (7 != (seen1 & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 7, DecisionEngineResponseSerializer.instance.getDescriptor());
            // Unreachable after the throwing call; it only closes the branch.
            throw null;
        } else {
            this.sdkFeatureSlug = sdkFeatureSlug;
            this.outputType = outputType;
            this.outputValue = outputValue;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecisionEngineResponse)) {
            return false;
        }
        DecisionEngineResponse response = (DecisionEngineResponse)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sdkFeatureSlug, response.sdkFeatureSlug)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.outputType, response.outputType)) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.outputValue, response.outputValue);
        }
    }

    @Override
    public final int hashCode() {
        int slugHash = this.sdkFeatureSlug.hashCode();
        // The slug hash times 31 goes to the helper along with outputType, and outputValue's hash
        // is added last, so all three fields decide the result.
        int combinedHash = DataClassHelpers.combineHash(slugHash * 31, 31, this.outputType);
        return this.outputValue.hashCode() + combinedHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DecisionEngineResponse(sdkFeatureSlug=");
        builder.append(this.sdkFeatureSlug);
        builder.append(", outputType=");
        builder.append(this.outputType);
        builder.append(", outputValue=");
        // The helper is given outputValue and ')' to finish the text.
        return StringUtils.appendWithSuffix(builder, this.outputValue, ')');
    }
}
