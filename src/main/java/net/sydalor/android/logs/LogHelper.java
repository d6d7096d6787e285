package net.sydalor.android.logs;

import net.sydalor.android.logging.LogTree;

/**
 * Small logging helpers over the app's log tree: a message under a tag, and a screen-lifecycle
 * line naming the class it concerns.
 */
public final class LogHelper {
    private LogHelper() {
    }

    /** Logs message followed by value under tag; priority 4 and above is written as info. */
    public static void logDebug(int priority, String message, String value, String tag) {
        LogTree.tag(tag);
        if (priority >= 4) {
            LogTree.info(message, value);
        } else {
            LogTree.debug(message, value);
        }
    }

    /** Logs the simple name of type followed by message under tag, through the given tree. */
    public static void log(LogTree tree, String tag, Class<?> type, String message) {
        tree.tag(tag);
        LogTree.debug(type.getSimpleName(), message);
    }
}
