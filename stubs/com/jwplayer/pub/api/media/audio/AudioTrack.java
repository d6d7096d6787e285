// Stand-in for the unserved player SDK's public API: one audio track of the current item.
package com.jwplayer.pub.api.media.audio;

public final class AudioTrack {
    private final String name;
    private final String language;
    private final String groupId;
    private final boolean defaultTrack;
    private final boolean autoSelect;

    public AudioTrack(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getGroupId() {
        return this.groupId;
    }
}
