/*
 * Holds the single subscription UUID read from JSON, with value equality, hashing and text based
 * on that one field.
 */
package net.sydalor.android.subscription2;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.tagged.StringUtils;

public class UserSubscribeResponse
{
    /**
     * The field is private, and nothing in this class assigns it or exposes it, so only reflection
     * such as Gson's can fill it. Only equals, hashCode and toString read it back.
     */
    @SerializedName("subscription_uuid")
    private String subscriptionUuid;


    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof UserSubscribeResponse)) return false;
        final UserSubscribeResponse other = (UserSubscribeResponse) o;
        final Object this$subscriptionUuid = this.subscriptionUuid;
        final Object other$subscriptionUuid = other.subscriptionUuid;
        if (this$subscriptionUuid == null ? other$subscriptionUuid != null : !this$subscriptionUuid.equals(other$subscriptionUuid))
            return false;
        return true;
    }

    /**
     * With a null UUID the hash is 1*59+43 = 102; otherwise it is 59 plus the string's hash, with
     * int overflow wrapping silently.
     */
    @Override
    public final int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $subscriptionUuid = this.subscriptionUuid;
        result = result * PRIME + ($subscriptionUuid == null ? 43 : $subscriptionUuid.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        return "UserSubscribeResponse(subscriptionUUID=" + this.subscriptionUuid + ")";
    }
}
