/*
 * Share item that carries its own target, label and icon resource id. It returns the stored label
 * and icon through ShareItem, and compares, hashes and prints all three fields.
 */
package net.sydalor.android.sharecard;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SingleShareItem implements ShareItem {
    public final ShareTarget target;
    public final String label;
    public final int iconRes;

    public SingleShareItem(ShareTarget target, String label, int i) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.target = target;
        this.label = label;
        this.iconRes = i;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same object, or when the targets are the same reference, the labels
        // are equal strings and the icon ids match.
        if (this != obj) {
            if (obj instanceof SingleShareItem) {
                SingleShareItem singleShareItem = (SingleShareItem) obj;
                if (this.target == singleShareItem.target && this.getLabel().equals(singleShareItem.getLabel()) && this.iconRes == singleShareItem.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int getIconRes() {
        return this.iconRes;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int hashCode() {
        // Starts from the target hash times 31 and folds in the label through HashUtils.combine
        // with factor 31. It then adds the icon id, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.iconRes) + HashUtils.combine(this.target.hashCode() * 31, 31, this.label);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendClosing(new StringBuilder("Single(target=").append(this.target).append(", label=").append(this.label)
                .append(", iconRes="), this.iconRes, ')');
    }
}
