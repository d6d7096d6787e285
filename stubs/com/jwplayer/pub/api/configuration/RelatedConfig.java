// Stand-in for the unserved player SDK's public API: what the player offers after an item ends.
package com.jwplayer.pub.api.configuration;

public final class RelatedConfig {
    public RelatedConfig(Object settings, byte unused) {
    }
}
