// Stand-in for the unserved player SDK's licence key information, as its licence check (h/z)
// reads it: the edition the key carries. Nothing makes one here: the app has no key.
package net.sydalor.android.license;

import com.longtailvideo.jwplayer.l.a.a;

public final class License {
    public final a edition;

    public License(a edition) {
        this.edition = edition;
    }
}
