package net.sydalor.android.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Combines a fixed version string, captured once at construction, with whatever set the wrapper's
 * payload holds when describe() runs.
 */
public final class VersionReport{

    public final String versions;
    public final TaskWrapper source;

    public VersionReport(Set<LibraryVersion> versions, TaskWrapper source)
 {
        this.versions = joinVersions(versions);
        this.source = source;
    }

    /**
     * Produces "name/version" entries separated by single spaces, with no trailing space; an empty
     * set gives "". Order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersion> versions)
        {
        StringBuilder sb = new StringBuilder();
        for (Iterator i = versions.iterator(); i.hasNext(); ) {
            LibraryVersion version = (LibraryVersion) i.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (i.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }


    /**
     * The payload must be a HashSet; any other kind of wrapper fails the cast. The set is locked
     * on itself while it is wrapped or copied.
     */
    public final String describe() {
        String versions = this.versions;
        TaskWrapper source = this.source;
        Set<LibraryVersion> variants;
        synchronized ((HashSet) source.payload) {
            variants = Collections.unmodifiableSet((HashSet) source.payload);
        }

        // With no extra versions the fixed string is returned unchanged, so no trailing space is
        // added.
        if (variants.isEmpty()) {
            return versions;
        }
        StringBuilder sb = new StringBuilder().append(versions).append(' ');
        Set<LibraryVersion> current;
        // The set is copied under its lock rather than reused, so entries added since the emptiness
        // check are included and none is added while the copy is joined.
        synchronized ((HashSet) source.payload) {
            current = new HashSet<LibraryVersion>((HashSet) source.payload);
        }
        return sb.append(joinVersions(current)).toString();
    }

}
