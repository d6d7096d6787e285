/*
 * Four int edge offsets with the same equality, hash and toString scheme as Margin. Because equals
 * checks instanceof Padding, a Padding never equals a Margin that has the same numbers. Values are
 * stored without range checks.
 */
package net.sydalor.android.layout;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.strings.StringUtils;

public final class Padding {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) obj;
        return this.left == padding.left && this.top == padding.top && this.right == padding.right && this.bottom == padding.bottom;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in left, top, right, bottom order: left times 31, then top and right
        // through HashUtils.mixInt, with bottom added last.
        return Integer.hashCode(this.bottom) + HashUtils.mixInt(this.right, HashUtils.mixInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Padding(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // For left 0, top 8, right 0 and bottom 8, the builder reads "Padding(left=0, top=8,
        // right=0, bottom=" before bottom and ')' are handed to StringUtils.appendAndClose.
        return StringUtils.appendAndClose(sb, this.bottom, ')');
    }
}
