/*
 * Immutable set of four int edge offsets. It has value equality over all four, a hash that
 * combines them in left, top, right, bottom order, and a readable toString. No range check is
 * made, so negative or zero values are kept as given.
 */
package net.sydalor.android.layout;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.strings.StringUtils;

public final class Margin {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Margin(int left, int top, int right, int bottom) {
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
        if (!(obj instanceof Margin)) {
            return false;
        }
        Margin margin = (Margin) obj;
        return this.left == margin.left && this.top == margin.top && this.right == margin.right && this.bottom == margin.bottom;
    }

    @Override
    public final int hashCode() {
        // Starts from left times 31, mixes in top and then right via HashUtils.mixInt, and adds
        // bottom unscaled.
        return Integer.hashCode(this.bottom) + HashUtils.mixInt(this.right, HashUtils.mixInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Margin(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // For left 1, top 2, right 3 and bottom 4, the builder holds "Margin(left=1, top=2,
        // right=3, bottom=" before StringUtils.appendAndClose receives bottom and ')'.
        return StringUtils.appendAndClose(sb, this.bottom, ')');
    }
}
