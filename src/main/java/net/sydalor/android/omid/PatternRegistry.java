/*
 * Holds a public, untyped, mutable list of entries that starts empty.
 */
package net.sydalor.android.omid;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class PatternRegistry {

    public final ArrayList entries = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

}
