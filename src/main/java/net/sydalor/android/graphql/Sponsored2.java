package net.sydalor.android.graphql;

import com.torvalix.app.fragment.SponsoredAdFragment;
import net.sydalor.android.ar0.u;

/**
 * Wraps a sponsored ad's __typename and fragment; toString prints the name "Sponsored" rather than
 * the class name.
 */
public final class Sponsored2 {
    public final String typename;
    public final SponsoredAdFragment sponsoredAdFragment;

    public Sponsored2(String str, SponsoredAdFragment sponsoredAdFragment) {
        // Only the fragment is checked here; a null typename is accepted.
        u.g(sponsoredAdFragment, "sponsoredAdFragment");
        this.typename = str;
        this.sponsoredAdFragment = sponsoredAdFragment;
    }

    public final SponsoredAdFragment getSponsoredAdFragment() {
        return this.sponsoredAdFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sponsored2) {
                Sponsored2 sponsored2 = (Sponsored2) obj;
                if (!u.b(this.typename, sponsored2.typename) || !u.b(this.sponsoredAdFragment, sponsored2.sponsoredAdFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes 31 * typename + fragment; a null typename makes this throw, while equals
        // tolerates it.
        return this.sponsoredAdFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        return "Sponsored(__typename=" + this.typename + ", sponsoredAdFragment=" + this.sponsoredAdFragment + ')';
    }
}
