package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * Carries only login_type, the same key EventLoginData uses alongside error.
 */
@Data
public class EventSignupData {
    @JsonKey("login_type")
    private String loginType;

}
