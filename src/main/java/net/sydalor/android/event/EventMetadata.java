/*
 * Gson-mapped bag of event metadata strings, each filled from the JSON key in its annotation;
 * Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package net.sydalor.android.event;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class EventMetadata {
    /**
     * The JSON key is snake_case, so it differs from the Java field name.
     */
    @SerializedName("container_id")
    private String containerId;
    @SerializedName("domain")
    private String domain;
    @SerializedName("title")
    private String title;
    @SerializedName("git")
    private String git;
    @SerializedName("privilege")
    private String privilege;
    @SerializedName("url")
    private String url;
    @SerializedName("section")
    private String section;
    @SerializedName("site")
    private String site;
    @SerializedName("user")
    private String user;

}
