package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * The JSON keys match the field names exactly; sd is the only non-String field.
 */
@Data
public class EventUserAgent {
    @JsonKey("de")
    private String de;
    @JsonKey("sd")
    private Integer sd;
    @JsonKey("dl")
    private String dl;
    @JsonKey("nl")
    private String nl;
    @JsonKey("nu")
    private String nu;
    @JsonKey("sr")
    private String sr;
    @JsonKey("vp")
    private String vp;
    @JsonKey("so")
    private String so;
}
