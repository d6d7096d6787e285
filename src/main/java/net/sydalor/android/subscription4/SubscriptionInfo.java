/*
 * Gson model for a subscription record, filled from the JSON keys status and subscription_id.
 */
package net.sydalor.android.subscription4;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInfo {
    @SerializedName("status")
    public String status;

    @SerializedName("subscription_id")
    public String subscriptionId;
}
