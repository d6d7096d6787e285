package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

/**
 * Visit times and visitCount are kept as Strings, not parsed numbers or dates.
 */
@Data
public class EventView {
    @JsonKey("domain")
    private String domain;
    @JsonKey("previousVisit")
    private String previousVisit;
    @JsonKey("currentVisit")
    private String currentVisit;
    @JsonKey("firstVisit")
    private String firstVisit;
    @JsonKey("siteUuid")
    private String siteUuid;
    @JsonKey("uniqueId")
    private String uniqueId;
    @JsonKey("sessionStart")
    private String sessionStart;
    @JsonKey("visitCount")
    private String visitCount;
    /**
     * A new instance starts with isProd set to TRUE rather than null.
     */
    @JsonKey("isProd")
    private Boolean isProd = Boolean.TRUE;

    /**
     * This replaces the toString Lombok would generate, and final stops subclasses overriding it.
     * It prints the siteUuid field under the label siteUUID.
     */
    @Override
    public final String toString() {
        return "EventView(domain=" + domain + ", previousVisit=" + previousVisit + ", currentVisit=" + currentVisit
                + ", firstVisit=" + firstVisit + ", siteUUID=" + siteUuid + ", uniqueId=" + uniqueId
                + ", sessionStart=" + sessionStart + ", visitCount=" + visitCount + ", isProd=" + isProd + ")";
    }

}
