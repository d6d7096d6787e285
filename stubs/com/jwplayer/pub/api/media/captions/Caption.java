// Stand-in for the unserved player SDK's public API: one text track (captions, chapters or
// thumbnails) of a playlist item.
package com.jwplayer.pub.api.media.captions;

import net.sydalor.android.captions.CaptionBuilder;

public final class Caption {
    private final String file;
    private final String label;
    private final CaptionType kind;
    private final Boolean isDefault;
    private final boolean includedInManifest;

    public Caption(CaptionBuilder builder) {
        this.file = builder.file;
        this.label = builder.label;
        this.kind = builder.kind;
        this.isDefault = builder.isDefault;
        this.includedInManifest = builder.includedInManifest;
    }

    public final String getFile() {
        return this.file;
    }

    public final String getLabel() {
        return this.label;
    }

    public final CaptionType getKind() {
        return this.kind;
    }

    public final Boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isIncludedInManifest() {
        return this.includedInManifest;
    }
}
