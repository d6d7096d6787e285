/*
 * Accepts files whose bare name fully matches a regex: matches() needs the whole name, so log\d+
 * accepts log12 but rejects log12.txt.
 */
package net.sydalor.android.ads4;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern) {
        // A null pattern fails here rather than on first use.
        this.pattern = Objects.requireNonNull(pattern);
    }

    @Override
    public final boolean accept(File dir, String name) {
        return this.pattern.matcher(name).matches();
    }
}
