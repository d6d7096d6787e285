/*
 * A Collection that can also supply a Set view typed by the same element type.
 */
package net.sydalor.android.ads4;

import java.util.Collection;
import java.util.Set;

public interface SetCollection<Se> extends Collection<Se> {
    Set<Se> asSet();
}
