// Stand-in for the Parse.ly Android SDK (not served here): its logger object; the callers log
// through android.util.Log themselves.
package net.sydalor.android.parselycore;

public final class ParselyLog {
    public static final ParselyLog INSTANCE = new ParselyLog();

    private ParselyLog() {
    }
}
