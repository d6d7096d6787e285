// Stand-in for the unserved player SDK's public API: how often ads play over a session.
package com.jwplayer.pub.api.configuration.ads;

public final class AdRules {
    public AdRules(Object settings, byte unused) {
    }
}
