/*
 * Answers true when the given key is not among the deep link's argument names, and false when it
 * is.
 */
package net.sydalor.android.ad;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.navigation.DeepLink;

public final class MissingKeyPredicate implements Function1 {
    public final int kind;
    public final DeepLink source;
    public MissingKeyPredicate(DeepLink deepLink, int kind) {
        this.kind = kind;
        this.source = deepLink;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean contains;
        int kind = this.kind;
        String key = (String) arg;
        switch (kind) {
            // Both kinds run the same null check and lookup, so the result does not depend on
            // kind. A null key fails the check before any lookup.
            case 0:
                Intrinsics.checkNotNullParameter(key, "key");
                contains = this.source.getArgumentNames().contains(key);
                break;
            default:
                Intrinsics.checkNotNullParameter(key, "key");
                contains = this.source.getArgumentNames().contains(key);
                break;
        }
        return Boolean.valueOf(!contains);
    }
}
