/*
 * Holds one page of a user's subscriptions as read from JSON: a total, a more-results flag and a
 * list of SubscriptionResponse entries. Equality and hashing cascade into the list, so they rely
 * on ArrayList's element-by-element comparison and on SubscriptionResponse's own equals and
 * hashCode.
 */
package net.sydalor.android.subscription2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserSubscriptionsResponse
{
    @SerializedName("total")
    public Integer total;


    /**
     * The JSON key is the camelCase "hasMore", unlike the snake_case keys in the sibling classes.
     * Being a Boolean, it is null rather than false when the key is absent.
     */
    @SerializedName("hasMore")
    public Boolean hasMore;


    /**
     * ArrayList equality is ordered, so the same entries in a different order make two pages
     * unequal. An empty list and a null list are also unequal.
     */
    @SerializedName("subscriptions")
    public ArrayList<SubscriptionResponse> subscriptions;


    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof UserSubscriptionsResponse)) return false;
        final UserSubscriptionsResponse other = (UserSubscriptionsResponse) o;
        final Object this$total = this.total;
        final Object other$total = other.total;
        // total is compared before hasMore and the list, so a mismatch in the count returns false
        // without walking the entries.
        if (this$total == null ? other$total != null : !this$total.equals(other$total))
            return false;
        final Object this$has_more = this.hasMore;
        final Object other$has_more = other.hasMore;
        if (this$has_more == null ? other$has_more != null : !this$has_more.equals(other$has_more))
            return false;
        final Object this$subscriptions = this.subscriptions;
        final Object other$subscriptions = other.subscriptions;
        if (this$subscriptions == null ? other$subscriptions != null : !this$subscriptions.equals(other$subscriptions))
            return false;
        return true;
    }

    /**
     * The list contributes an ordered hash built from its element hashes. Changing any entry after
     * the page is placed in a hash-based collection therefore breaks lookups.
     */
    @Override
    public final int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $total = this.total;
        result = result * PRIME + ($total == null ? 43 : $total.hashCode());
        final Object $has_more = this.hasMore;
        result = result * PRIME + ($has_more == null ? 43 : $has_more.hashCode());
        final Object $subscriptions = this.subscriptions;
        result = result * PRIME + ($subscriptions == null ? 43 : $subscriptions.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        return "UserSubscriptionsResponse(total=" + this.total + ", hasMore=" + this.hasMore + ", subscriptions=" + this.subscriptions + ")";
    }
}
