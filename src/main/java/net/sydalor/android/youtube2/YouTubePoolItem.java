/*
 * Immutable value holding a single visibility flag; equality, hashing and text all come from that
 * flag alone.
 */
package net.sydalor.android.youtube2;

import net.sydalor.android.lambdas2.ToStringHelper;

public final class YouTubePoolItem
{
    public final boolean youTubeComponentIsVisible;


    public YouTubePoolItem(boolean youTubeComponentIsVisible) {this.youTubeComponentIsVisible = youTubeComponentIsVisible;}

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof YouTubePoolItem)) return false;
        final YouTubePoolItem other = (YouTubePoolItem) o;
        return this.youTubeComponentIsVisible == other.youTubeComponentIsVisible;
    }

    @Override
    public final int hashCode()
    {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals
        // comparing only the flag.
        return Boolean.hashCode(this.youTubeComponentIsVisible);
    }

    @Override
    public final String toString() {
        // Seeds the builder with the class name and field label, then passes the flag and a
        // closing ')' to ToStringHelper.appendValue to finish the text.
        return ToStringHelper.appendValue(new StringBuilder("YouTubePoolItem(youTubeComponentIsVisible="), this.youTubeComponentIsVisible, ')');
    }
}
