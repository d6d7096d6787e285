// Stand-in for the unserved player SDK's public API: the kind of a text track.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS,
    CHAPTERS,
    THUMBNAILS;
}
