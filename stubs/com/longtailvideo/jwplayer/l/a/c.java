// Stand-in for the unserved player SDK's licensed features (obfuscated name kept, as its callers
// import it): the features its callers ask the licence check (h/z) about.
package com.longtailvideo.jwplayer.l.a;

public enum c {
    SETUP,
    ADS,
    DRM,
    IMA_DAI
}
