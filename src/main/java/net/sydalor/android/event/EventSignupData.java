/*
 * Gson-mapped holder for a signup event's login type, read from login_type.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventSignupData {
    @SerializedName("login_type")
    private String loginType;

}
