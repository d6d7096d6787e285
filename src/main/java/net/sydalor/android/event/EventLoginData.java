/*
 * Gson-mapped holder for a login event's error text and login type, with Lombok-generated
 * accessors.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventLoginData {
    @SerializedName("error")
    private String error;
    @SerializedName("login_type")
    private String loginType;

}
