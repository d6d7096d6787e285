package net.sydalor.android.login;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized using the JSON keys named in each SerializedName annotation.
 */
@Data
public class LoginRequest {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;
}
