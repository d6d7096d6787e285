/*
 * A Function1 with three behaviours chosen by kind. Kind 0 pairs the held UserIdAndSessionId with
 * the given list. Kind 1 and the default return a boxed Boolean saying whether a pair's first
 * element equals the held user id. The default first casts that element to String, so a non-String
 * first element throws ClassCastException.
 */
package net.sydalor.android.coroutines;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import net.sydalor.android.tracking.UserIdAndSessionId;

public final class PairMatcher implements Function1 {
    public final int kind;
    public final UserIdAndSessionId userIdAndSessionId;

    public PairMatcher(UserIdAndSessionId userIdAndSessionId, int kind) {
        this.kind = kind;
        this.userIdAndSessionId = userIdAndSessionId;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        switch (this.kind) {
            case 0:
                {
                    List list = (List) obj;
                    // Throws if the input is null, so a null list is never paired.
                    Intrinsics.checkNotNullParameter(list, "it");
                    return new Pair(this.userIdAndSessionId, list);
                }
            case 1:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // areEqual is null-safe, so a null first element matches only when userId is
                    // also null.
                    matches = Intrinsics.areEqual(pair.first, this.userIdAndSessionId.userId);
                    break;
                }
            default:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    matches = Intrinsics.areEqual((String) pair.first, this.userIdAndSessionId.userId);
                    break;
                }
        }
        return matches;
    }
}
