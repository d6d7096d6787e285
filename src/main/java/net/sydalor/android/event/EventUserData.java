/*
 * Gson-mapped user record holding the email, username, their pending counterparts and a social
 * login provider, each read from its snake_case JSON key, with Lombok accessors.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventUserData {
    @SerializedName("email")
    private String email;
    @SerializedName("email_pending")
    private String emailPending;
    @SerializedName("social_login_provider")
    private String socialLoginProvider;
    @SerializedName("username")
    private String username;
    @SerializedName("username_pending")
    private String usernamePending;

}
