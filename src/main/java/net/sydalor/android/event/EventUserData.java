package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * The pending fields map to separate keys from email and username, so both values can be held
 * together.
 */
@Data
public class EventUserData {
    @JsonKey("email")
    private String email;
    @JsonKey("email_pending")
    private String emailPending;
    @JsonKey("social_login_provider")
    private String socialLoginProvider;
    @JsonKey("username")
    private String username;
    @JsonKey("username_pending")
    private String usernamePending;

}
