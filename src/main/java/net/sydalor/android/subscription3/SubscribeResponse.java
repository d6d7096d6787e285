package net.sydalor.android.subscription3;

import net.sydalor.android.json.JsonKey;

/**
 * Reply to a subscribe request; both fields may be absent and stay null.
 */
public class SubscribeResponse {

    @JsonKey("status")
    public String status;

    @JsonKey("subscription_id")
    public String subscriptionId;
}
