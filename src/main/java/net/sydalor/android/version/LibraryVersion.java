/*
 * An immutable name/version pair with value equality, so equal pairs count as one entry in a
 * HashSet; VersionReport joins such pairs as name/version.
 */
package net.sydalor.android.version;

import net.sydalor.android.util.StringUtils;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked, so a null version fails at construction rather than
        // later in equals or hashCode.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            // Both strings are compared by content, so separately built instances with the same
            // name and version are equal.
            return this.libraryName.equals(other.libraryName)
                    && this.version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringUtils.appendToString(sb, this.version, "}");
    }
}
