/*
 * Decides which feature promotion, if any, should show now. It matches a token supplied by a
 * callback against the promotion targets and honors a token the user dismissed earlier. Both the
 * current and the dismissed token are trimmed and lowercased with Locale.ROOT before they are
 * compared. Every call re-reads the callback and storage, so nothing is cached between calls.
 */
package net.sydalor.android.promote;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;

import io.paperdb.Paper;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeaturePromoteManager {
    public final Function0 tokenSource;

    public FeaturePromoteManager(Function0 tokenSource) {
        this.tokenSource = tokenSource;
    }

    /**
     * Returns null when the token is null or blank, equals the dismissed token, or matches no
     * target. For example, " Search " becomes "search" and yields null if "SEARCH" was stored as
     * dismissed.
     */
    public final FeaturePromoteTarget findTarget() {
        Object match;
        String dismissedToken;
        String rawToken = (String) tokenSource.invoke();
        // Paper returns null when this key was never written, which means nothing has been
        // dismissed.
        String str = (String) Paper.book().read("feature_promote_dismissed_token");
        String trimmedToken = rawToken != null ? StringsKt.trim(rawToken).toString() : null;
        String current = trimmedToken != null ? trimmedToken.toLowerCase(Locale.ROOT) : null;
        if (current == null) {
            current = "";
        }
        if (current.length() == 0) {
            return null;
        }
        if (str != null) {
            dismissedToken = StringsKt.trim(str).toString();
        } else {
            dismissedToken = null;
        }
        String dismissedToken2 = dismissedToken != null ? dismissedToken.toLowerCase(Locale.ROOT) : null;
        if (Intrinsics.areEqual(current, dismissedToken2)) {
            return null;
        }
        // current is already trimmed and lowercased, so this second normalization and empty check
        // change nothing for any input that reaches this point.
        String trimmedCurrent = StringsKt.trim(current).toString();
        String targetToken = trimmedCurrent != null ? trimmedCurrent.toLowerCase(Locale.ROOT) : null;
        if (targetToken == null) {
            targetToken = "";
        }
        if (targetToken.length() == 0) {
            return null;
        }
        Iterator<FeaturePromoteTarget> it = FeaturePromoteTarget.getEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // An exact, case-sensitive comparison with each target's token, and the first
                // match wins. Only targets whose tokens are lowercase can ever match.
                if (Intrinsics.areEqual(((FeaturePromoteTarget) next).getToken(), targetToken)) {
                    match = next;
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        return (FeaturePromoteTarget) match;
    }

    public final boolean isCurrentTarget(FeaturePromoteTarget target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // An identity comparison against a fresh lookup, false whenever findTarget returns null; a
        // null target throws before the lookup runs.
        return findTarget() == target;
    }
}
