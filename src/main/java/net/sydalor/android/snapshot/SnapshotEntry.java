/*
 * Immutable entry holding an id, a token and an enabled flag. The constructor rejects a null id or
 * token.
 */
package net.sydalor.android.snapshot;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotEntry {

    public final String id;
    public final boolean enabled;

    public final String token;

    public SnapshotEntry(String id, String token, boolean enabled) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.token = token;
        this.enabled = enabled;
    }
}
