/*
 * Looks up a value in a nested map by following a list of string keys one level at a time; only
 * the asynchronous entry point does the lookup, while the synchronous one always throws.
 */
package net.sydalor.android.engine2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;
import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.internal.Intrinsics;

public final class MapPathResolver implements CommandRunner {
    public final Map map;

    public MapPathResolver(Map map) {
        this.map = map;
    }

    @Override
    public final Object execute(List path) {
        Intrinsics.checkNotNullParameter(path, "path");
        throw new NotImplementedError("An operation is not implemented: Should not be implemented");
    }

    @Override
    public final Object executeAsync(List path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Iterator it = path.iterator();
        Object current = this.map;
        while (true) {
            if (!it.hasNext()) {
                return current;
            }
            String str = (String) it.next();
            // A missing key or a non-map value makes every later step yield null; for {a={b=5}},
            // [a, b] gives 5, [a, b, c] gives null, and an empty path gives the whole map.
            current = current instanceof Map ? ((Map) current).get(str) : null;
        }
    }
}
