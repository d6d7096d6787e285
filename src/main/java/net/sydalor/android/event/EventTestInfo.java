package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * Boxed types let each value stay null rather than default to zero or false.
 */
@Data
public class EventTestInfo {
    @JsonKey("hash")
    private Double hash;
    @JsonKey("isIn")
    private Boolean isIn;
    @JsonKey("control")
    private Integer control;
    @JsonKey("expiry")
    private Long expiry;
    @JsonKey("name")
    private String name;

}
