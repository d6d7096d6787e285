/*
 * Gson-serializable model with one string field, written under the JSON key closeTime.
 */
package net.sydalor.android.pollupdate;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class UpdatePollRequest {

    @SerializedName("closeTime")
    public String closeTime;
}
