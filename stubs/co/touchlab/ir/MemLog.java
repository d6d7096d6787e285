package co.touchlab.ir;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
 * Small replacement for the in-memory log of Touchlab's issue reporter (co.touchlab.ir; not
 * served): the last user actions, kept for an issue report.
 */
public class MemLog {

    private static final int MAX_LINES = 200;
    private static MemLog instance;

    private final LinkedList<String> lines = new LinkedList<String>();

    public static synchronized MemLog getInstance() {
        if (instance == null) {
            instance = new MemLog();
        }
        return instance;
    }

    /** Records a user action. */
    public static void ua(String tag, String message) {
        MemLog log = getInstance();
        synchronized (log.lines) {
            log.lines.add(System.currentTimeMillis() + " " + tag + ": " + message);
            while (log.lines.size() > MAX_LINES) {
                log.lines.removeFirst();
            }
        }
        Log.v("MemLog", tag + ": " + message);
    }

    /** The recorded actions, oldest first. */
    public List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<String>(lines);
        }
    }
}
