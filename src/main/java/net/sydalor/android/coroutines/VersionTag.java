/*
 * Wraps a single version string, rejecting null at construction through the Kotlin null check.
 */
package net.sydalor.android.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class VersionTag {
    public final String value;

    public VersionTag(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
