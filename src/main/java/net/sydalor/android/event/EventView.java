/*
 * Gson-mapped record of a page view and its visit counters, all kept as strings, plus a production
 * flag that defaults to true.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventView {
    @SerializedName("domain")
    private String domain;
    @SerializedName("previousVisit")
    private String previousVisit;
    @SerializedName("currentVisit")
    private String currentVisit;
    @SerializedName("firstVisit")
    private String firstVisit;
    @SerializedName("siteUuid")
    private String siteUuid;
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("sessionStart")
    private String sessionStart;
    @SerializedName("visitCount")
    private String visitCount;
    /**
     * Gson builds the object through the implicit no-arg constructor, so this initializer runs and
     * the flag stays TRUE when the JSON omits the key.
     */
    @SerializedName("isProd")
    private Boolean isProd = Boolean.TRUE;

    @Override
    public final String toString() {
        return "EventView(domain=" + domain + ", previousVisit=" + previousVisit + ", currentVisit=" + currentVisit
                + ", firstVisit=" + firstVisit + ", siteUUID=" + siteUuid + ", uniqueId=" + uniqueId
                + ", sessionStart=" + sessionStart + ", visitCount=" + visitCount + ", isProd=" + isProd + ")";
    }

}
