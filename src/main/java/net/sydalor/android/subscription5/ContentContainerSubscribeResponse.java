/*
 * Response body holding a subscription UUID read from the subscription_uuid key. Equality and
 * hashing depend only on that field and treat two nulls as equal. toString puts the value between
 * a fixed prefix and a closing parenthesis through ToStringHelper.
 */
package net.sydalor.android.subscription5;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.v3.ToStringHelper;

/**
 * Response body. No code in this class assigns subscriptionUuid, so it stays null unless it is set
 * through its SerializedName mapping.
 */
public class ContentContainerSubscribeResponse {
    @SerializedName("subscription_uuid")
    private String subscriptionUuid;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentContainerSubscribeResponse)) {
            return false;
        }
        ContentContainerSubscribeResponse other = (ContentContainerSubscribeResponse) o;
        String other$subscriptionUUID = other.subscriptionUuid;
        String this$subscriptionUUID = subscriptionUuid;
        // Exactly one null side, or two unequal non-null strings, makes the responses unequal.
        if (this$subscriptionUUID == null ? other$subscriptionUUID != null : !this$subscriptionUUID.equals(other$subscriptionUUID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        String $subscriptionUuid = subscriptionUuid;
        // An instance whose UUID was never set hashes to 1*59 + 43 = 102, so all such instances
        // hash alike and also compare equal.
        result = result * 59 + ($subscriptionUuid == null ? 43 : $subscriptionUuid.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("ContentContainerSubscribeResponse(subscriptionUUID="), subscriptionUuid, ")");
    }
}
