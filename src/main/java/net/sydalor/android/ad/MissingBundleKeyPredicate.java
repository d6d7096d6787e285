/*
 * Answers true when the bundle has no entry for the given key, and false when it has one.
 */
package net.sydalor.android.ad;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MissingBundleKeyPredicate implements Function1 {
    public final int kind;
    public final Bundle bundle;
    public MissingBundleKeyPredicate(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean containsKey;
        int kind = this.kind;
        String key = (String) arg;
        switch (kind) {
            // Both kinds run the same bundle lookup. They differ only in the parameter name
            // reported when the key is null.
            case 0:
                Intrinsics.checkNotNullParameter(key, "key");
                containsKey = this.bundle.containsKey(key);
                break;
            default:
                Intrinsics.checkNotNullParameter(key, "argName");
                containsKey = this.bundle.containsKey(key);
                break;
        }
        return Boolean.valueOf(!containsKey);
    }
}
