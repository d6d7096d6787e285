/*
 * Holds two shared matchers, one for ':' and one for '*', along with mutable per-instance state: a
 * position, a list of segments, and a depth that starts at 0.
 */
package net.sydalor.android.ads4;

import java.util.ArrayList;
import net.sydalor.android.richtext.PlayerWrapper;

public final class PathTemplate {
    public static final PlayerWrapper COLON_MATCHER = PlayerWrapper.fromSource(new SingleCharMatcher(':'));
    public static final PlayerWrapper WILDCARD_MATCHER = PlayerWrapper.fromSource(new SingleCharMatcher('*'));
    public int position;
    public final ArrayList segments = new ArrayList();
    public int depth = 0;
}
