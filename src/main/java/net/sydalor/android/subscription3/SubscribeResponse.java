/*
 * Gson model for the subscribe reply: a status string and the returned subscription id.
 */
package net.sydalor.android.subscription3;

import com.google.gson.annotations.SerializedName;

public class SubscribeResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("subscription_id")
    public String subscriptionId;
}
