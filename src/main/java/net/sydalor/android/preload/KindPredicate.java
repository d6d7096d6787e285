/*
 * Guava Predicate whose test is chosen by the kind fixed at construction, covering a preload
 * status check, top-level class info, interface classes, non-null map keys and non-null strings
 * for kinds 0 to 4. The input is cast to the type that kind expects, so passing a different type
 * throws ClassCastException.
 */
package net.sydalor.android.preload;

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

import net.sydalor.android.filters.EntryFilters;

public final class KindPredicate implements Predicate {
    public final int kind;

    public KindPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object input) {
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) input);
            case 1:
                // Input must be a ClassPath.ClassInfo; nested classes fail the test.
                return ((ClassPath.ClassInfo) input).isTopLevel();
            case 2:
                return ((Class) input).isInterface();
            case 3:
                // Only the key is tested; an entry with a null value still passes.
                return ((Map.Entry) input).getKey() != null;
            case 4:
                // The cast does not throw on null, so null simply yields false.
                return ((String) input) != null;
            case 5:
                return ((EntryFilters.Matcher) null).matchesEntry((Map.Entry) input);
            default:
                return ((EntryFilters.Matcher) null).matchesKey((String) input);
        }
    }
}
