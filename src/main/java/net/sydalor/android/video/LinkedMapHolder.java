/*
 * Holds one raw LinkedHashMap, created empty, whose iteration follows insertion order.
 */
package net.sydalor.android.video;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
        public final LinkedHashMap entries;

        public LinkedMapHolder() {
            this.entries = new LinkedHashMap<>();
        }
    }
