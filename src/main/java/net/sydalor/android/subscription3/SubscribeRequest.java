/*
 * Gson request body asking to subscribe, carrying a subscription id, a type and a filter of rules.
 * Both constructors set type to "subscribe". equals, hashCode and toString all cover the three
 * fields.
 */
package net.sydalor.android.subscription3;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequest {

    /**
     * Sent under the JSON key "subscription_id" rather than under the field name.
     */
    @SerializedName("subscription_id")
    private String subscriptionId;
    @SerializedName("type")
    private String type;
    @SerializedName("filter")
    private SubscribeRequestFilter filter;

    public SubscribeRequest() {
        this.type = "subscribe";
    }

    /**
     * Fields are compared in the order id, type, filter, each null-safe. Two nulls match, a null
     * and a non-null differ, and otherwise String or filter equals decides.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SubscribeRequest)) return false;
        final SubscribeRequest other = (SubscribeRequest) o;
        final Object this$subscriptionId = this.subscriptionId;
        final Object other$subscriptionId = other.subscriptionId;
        if (this$subscriptionId == null ? other$subscriptionId != null : !this$subscriptionId.equals(other$subscriptionId))
            return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$filter = this.filter;
        final Object other$filter = other.filter;
        if (this$filter == null ? other$filter != null : !this$filter.equals(other$filter)) return false;
        return true;
    }

    /**
     * Each field folds in as result * 59 plus its hash, or plus 43 when null. An object with all
     * three fields null would hash to ((1*59+43)*59+43)*59+43 = 357642.
     */
    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $subscriptionId = this.subscriptionId;
        result = result * PRIME + ($subscriptionId == null ? 43 : $subscriptionId.hashCode());
        final Object $type = this.type;
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $filter = this.filter;
        result = result * PRIME + ($filter == null ? 43 : $filter.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SubscribeRequest(subscriptionId=" + this.subscriptionId + ", type=" + this.type + ", filter=" + this.filter + ")";
    }

    public SubscribeRequest(final String subscriptionId, final SubscribeRequestFilter filter) {
        this.type = "subscribe";
        this.subscriptionId = subscriptionId;
        this.filter = filter;
    }
}
