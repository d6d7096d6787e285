package net.sydalor.android.login;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * Serialized using the JSON keys named in each JsonKey annotation.
 */
@Data
public class LoginRequest {
    @JsonKey("email")
    private String email;

    @JsonKey("password")
    private String password;
}
