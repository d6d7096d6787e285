package net.sydalor.android.event;

import lombok.Data;
import net.sydalor.android.json.JsonKey;

@Data
public class EventMetadata {
    @JsonKey("container_id")
    private String containerId;
    @JsonKey("domain")
    private String domain;
    @JsonKey("title")
    private String title;
    @JsonKey("git")
    private String git;
    @JsonKey("privilege")
    private String privilege;
    @JsonKey("url")
    private String url;
    @JsonKey("section")
    private String section;
    @JsonKey("site")
    private String site;
    @JsonKey("user")
    private String user;

}
