/*
 * Gson-mapped holder of eight short-keyed values, each field named exactly as its JSON key; sd is
 * an Integer, the rest are strings, and Lombok supplies the accessors.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventUserAgent {
    @SerializedName("de")
    private String de;
    @SerializedName("sd")
    private Integer sd;
    @SerializedName("dl")
    private String dl;
    @SerializedName("nl")
    private String nl;
    @SerializedName("nu")
    private String nu;
    @SerializedName("sr")
    private String sr;
    @SerializedName("vp")
    private String vp;
    @SerializedName("so")
    private String so;
}
