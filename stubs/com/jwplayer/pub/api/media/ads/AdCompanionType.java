// Stand-in for the unserved player SDK's public API: the kind of a companion ad.
package com.jwplayer.pub.api.media.ads;

public enum AdCompanionType {
    STATIC,
    IFRAME,
    HTML;
}
