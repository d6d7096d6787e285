/*
 * Value holder pairing a ShareTarget with a label, with equality, hashing and text form built from
 * both fields.
 */
package net.sydalor.android.sharecard;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.strings.StringUtils;

public final class ShareOption {
    public final ShareTarget target;
    public final String label;

    public ShareOption(ShareTarget target, String label) {
        // Only target is checked for null; label is accepted as given.
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareOption)) {
            return false;
        }
        ShareOption shareOption = (ShareOption) obj;
        // Targets are compared by reference, and labels with the null-aware Intrinsics.areEqual.
        if (this.target != shareOption.target) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, shareOption.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the target hash times 31 plus the label's hash; for a target hash of 2 and
        // a label hash of 5 this gives 67.
        int hashCode = this.target.hashCode() * 31;
        return this.label.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return StringUtils.appendClosing(new StringBuilder("ShareOption(target=").append(this.target).append(", label="), this.label, ')');
    }
}
