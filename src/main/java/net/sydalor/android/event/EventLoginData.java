package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * Lombok generates accessors, equals, hashCode and toString; both fields may be null.
 */
@Data
public class EventLoginData {
    @JsonKey("error")
    private String error;
    @JsonKey("login_type")
    private String loginType;

}
