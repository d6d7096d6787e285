// Stand-in for the unserved player SDK's public API: the builder of a text track.
package net.sydalor.android.captions;

import com.jwplayer.pub.api.media.captions.CaptionType;

public final class CaptionBuilder {
    public String file;
    public String label;
    public CaptionType kind = CaptionType.CAPTIONS;
    public Boolean isDefault = Boolean.FALSE;
    public boolean includedInManifest;
}
