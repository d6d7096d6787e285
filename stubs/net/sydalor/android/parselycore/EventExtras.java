// Stand-in for the Parse.ly Android SDK (not served here): the extra data a pageview carries.
package net.sydalor.android.parselycore;

import java.util.Collections;
import java.util.Map;

public final class EventExtras {
    /** No extra data. */
    public static final EventExtras DEFAULT = new EventExtras(Collections.emptyMap());

    public final Map data;

    public EventExtras(Map data) {
        this.data = data;
    }
}
