/*
 * Immutable request body with three string fields. Callers build it from a session alone, which
 * fixes the slug and content id, while the serializer uses the bitmask constructor that demands
 * all three fields. Equality, hashing and text form walk the fields in the same order as the
 * serial descriptor: slug, session, contentId.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class DecisionEngineRequest {

    /**
     * Set to "entitlement-check" by the one-argument constructor; when decoded it holds whatever
     * string the input carried.
     */
    public final String sdkFeatureSlug;


    public final String session;


    public final String contentId;

    public static final DecisionEngineRequestCompanion Companion = new DecisionEngineRequestCompanion();

    // Used by the serializer; all three fields must have been read.
    public DecisionEngineRequest(int seen1, String sdkFeatureSlug, String session, String contentId) {
        // Bits 0, 1 and 2 record that sdkFeatureSlug, session and contentId were read. For
        // example, seen1 = 5 means the slug and contentId were read but not session; 5 & 7 = 5,
        // which is not 7, so the missing-field exception is thrown.
        if (7 != (seen1 & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 7, DecisionEngineRequestSerializer.instance.getDescriptor());
            // Never reached, because the call above throws; it only ends the branch so the final
            // fields need no assignment on this path.
            throw null;
        } else {
            this.sdkFeatureSlug = sdkFeatureSlug;
            this.session = session;
            this.contentId = contentId;
        }
    }

    // Entitlement check for the given session with a fixed content id.
    public DecisionEngineRequest(String session) {
        // Rejects a null session with an exception naming the parameter, so an object built here
        // never holds a null session.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
        this.sdkFeatureSlug = "entitlement-check";
        this.session = session;
        // The same fixed id is stored in every request made through this constructor; callers have
        // no way to supply another.
        this.contentId = "cc06be74-88de-460f-9b46-535165c7d526";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecisionEngineRequest)) {
            return false;
        }
        DecisionEngineRequest request = (DecisionEngineRequest)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sdkFeatureSlug, request.sdkFeatureSlug)) {
            return false;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.session, request.session)) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.contentId, request.contentId);
        }
    }

    @Override
    public final int hashCode() {
        int slugHash = this.sdkFeatureSlug.hashCode();
        // The slug hash times 31 is handed to the helper together with session, and contentId's
        // hash is then added to what it returns. All three fields therefore feed the result,
        // matching the fields that equals compares.
        int combinedHash = DataClassHelpers.combineHash(slugHash * 31, 31, this.session);
        return this.contentId.hashCode() + combinedHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DecisionEngineRequest(sdkFeatureSlug=");
        builder.append(this.sdkFeatureSlug);
        builder.append(", session=");
        builder.append(this.session);
        builder.append(", contentId=");
        // The helper receives contentId and ')' to finish the text begun above.
        return StringUtils.appendWithSuffix(builder, this.contentId, ')');
    }
}
