/*
 * A value object that pairs a share target with a card variant. Equality, hashing and its text
 * form are written out by hand.
 */
package net.sydalor.android.share;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAction {
    public final ShareTarget target;
    public final ShareCardVariant variant;

    public ShareAction(ShareTarget shareTarget, ShareCardVariant shareCardVariant) {
        Intrinsics.checkNotNullParameter(shareTarget, "target");
        Intrinsics.checkNotNullParameter(shareCardVariant, "variant");
        this.target = shareTarget;
        this.variant = shareCardVariant;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareAction)) {
            return false;
        }
        ShareAction shareAction = (ShareAction) obj;
        // ShareTarget is an enum, so == agrees with equals for it. The variant is also compared by
        // reference.
        return this.target == shareAction.target && this.variant == shareAction.variant;
    }

    public int hashCode() {
        // Computes target hash times 31 plus variant hash. Equal pairs hash alike, and the null
        // checks in the constructor keep both calls from failing.
        return (this.target.hashCode() * 31) + this.variant.hashCode();
    }

    public String toString() {
        return "ShareAction(target=" + this.target + ", variant=" + this.variant + ")";
    }
}
