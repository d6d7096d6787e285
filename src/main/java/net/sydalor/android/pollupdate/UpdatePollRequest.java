package net.sydalor.android.pollupdate;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

@Data
public class UpdatePollRequest {

    /**
     * Sent under the JSON key closeTime, with the value kept as text.
     */
    @JsonKey("closeTime")
    public String closeTime;
}
