/*
 * Gson-mapped record of test values; every field is a boxed type, so a key missing from the JSON
 * leaves null rather than zero or false.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventTestInfo {
    @SerializedName("hash")
    private Double hash;
    @SerializedName("isIn")
    private Boolean isIn;
    @SerializedName("control")
    private Integer control;
    @SerializedName("expiry")
    private Long expiry;
    @SerializedName("name")
    private String name;

}
