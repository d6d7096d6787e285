/*
 * A value key made of source paths, target paths and a UUID. Equality and hashing cover all three
 * fields, so the key works in hash-based collections.
 */
package net.sydalor.android.proto2;

import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.UUID;

public final class SourceKey {
    public final ImmutableList sourcePaths;
    public final ImmutableList targetPaths;
    public final UUID uuid;

    public SourceKey(ImmutableList sourcePaths, ImmutableList targetPaths, UUID uuid) {
        this.sourcePaths = sourcePaths;
        this.targetPaths = targetPaths;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SourceKey)) {
            return false;
        }
        SourceKey sourceKey = (SourceKey) obj;
        // All three fields must match. ImmutableList equality compares element by element in
        // order, so the same paths in a different order are a different key.
        return this.sourcePaths.equals(sourceKey.sourcePaths) && this.targetPaths.equals(sourceKey.targetPaths) && this.uuid.equals(sourceKey.uuid);
    }

    @Override
    public int hashCode() {
        // Mixes each field's hash with the odd constant 1000003 by xor, then multiply; int
        // overflow simply wraps. Because equals uses the same three fields, equal keys always get
        // equal hashes.
        return (((((this.sourcePaths.hashCode() ^ 1000003) * 1000003) ^ this.targetPaths.hashCode()) * 1000003) ^ this.uuid.hashCode()) * 1000003;
    }

    @Override
    public String toString() {
        return TextUtils.join(" -> ", this.sourcePaths);
    }
}
