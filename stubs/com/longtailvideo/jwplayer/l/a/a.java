// Stand-in for the unserved player SDK's licence editions (obfuscated name kept, as its callers
// import it): the editions its licence check (h/z) and its key bridge (webplayer/WebPlayerBridge)
// name. The key bridge maps the key's edition "ADS" to LEGACY_ADS.
package com.longtailvideo.jwplayer.l.a;

public enum a {
    INVALID,
    FREE,
    PREMIUM,
    PLATINUM,
    LEGACY_ADS,
    TRIAL,
    DEVELOPER
}
