/*
 * Holds one subscription record read from JSON, linking a subscription UUID to a user UUID along
 * with a creation value. The three boxed fields stay null when their keys are absent. equals,
 * hashCode and toString treat null as an ordinary value, so two empty instances compare equal.
 * UserSubscriptionsResponse keeps a list of these, so its own equality and hash depend on the
 * methods here.
 */
package net.sydalor.android.subscription2;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse
{
    @SerializedName("subscription_uuid")
    public String subscriptionUuid;


    @SerializedName("user_uuid")
    public String userUuid;


    @SerializedName("date_created")
    public Long dateCreated;


    /**
     * Compares dateCreated, then subscriptionUuid, then userUuid, and returns false at the first
     * mismatch; a null field matches only another null. Because the method is final and tests with
     * instanceof, a subclass instance can equal a base instance and the relation stays symmetric.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof SubscriptionResponse)) return false;
        final SubscriptionResponse other = (SubscriptionResponse) o;
        final Object this$dateCreated = this.dateCreated;
        final Object other$dateCreated = other.dateCreated;
        if (this$dateCreated == null ? other$dateCreated != null : !this$dateCreated.equals(other$dateCreated))
            return false;
        final Object this$subscriptionUuid = this.subscriptionUuid;
        final Object other$subscriptionUuid = other.subscriptionUuid;
        if (this$subscriptionUuid == null ? other$subscriptionUuid != null : !this$subscriptionUuid.equals(other$subscriptionUuid))
            return false;
        final Object this$userUuid = this.userUuid;
        final Object other$userUuid = other.userUuid;
        if (this$userUuid == null ? other$userUuid != null : !this$userUuid.equals(other$userUuid))
            return false;
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 59 and adding 43 for a null
     * field; with all three null the result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    @Override
    public final int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $dateCreated = this.dateCreated;
        result = result * PRIME + ($dateCreated == null ? 43 : $dateCreated.hashCode());
        final Object $subscription_uuid = this.subscriptionUuid;
        result = result * PRIME + ($subscription_uuid == null ? 43 : $subscription_uuid.hashCode());
        final Object $user_uuid = this.userUuid;
        result = result * PRIME + ($user_uuid == null ? 43 : $user_uuid.hashCode());
        return result;
    }

    /**
     * The labels read subscriptionUUID and userUUID, not the field names, so searches through
     * printed output must use these spellings.
     */
    @Override
    public final String toString()
    {
        return "SubscriptionResponse(subscriptionUUID=" + this.subscriptionUuid + ", userUUID=" + this.userUuid + ", dateCreated=" + this.dateCreated + ")";
    }
}
