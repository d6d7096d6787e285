package net.sydalor.android.parsing;

/**
 * A module instance the application component is built with, and the parser of the time stamps in
 * the player's thumbnail cue files (WebVTT: "mm:ss.ttt" or "hh:mm:ss.ttt", or plain seconds).
 */
public final class NumberParser {

    /**
     * The time stamp in seconds.
     */
    public static double parseDouble(String timestamp) {
        String[] parts = timestamp.split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part.trim());
        }
        return seconds;
    }
}
