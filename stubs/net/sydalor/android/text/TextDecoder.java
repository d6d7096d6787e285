// Stand-in for the unserved comments SDK: its text helper that capitalizes the first letter of a
// string (device names, badge and settings texts), and where a long comment is cut and links found.
package net.sydalor.android.text;

public final class TextDecoder {
    /** A web link in a comment's text; group 1 is the link itself, without the space before it. */
    public static final java.util.regex.Pattern linkPattern =
            java.util.regex.Pattern.compile("(?:^|\\s)((?:https?://|www\\.)\\S+)", java.util.regex.Pattern.CASE_INSENSITIVE);

    private TextDecoder() {
    }

    /**
     * Where a comment longer than the limit is cut for "show more": the last space at or before
     * the limit, so no word is split; the limit itself when the text fits or has no such space.
     */
    public static int findCutIndex(Integer limit, String text) {
        int max = limit == null ? 300 : limit.intValue();
        if (text == null || text.length() <= max) {
            return max;
        }
        int space = text.lastIndexOf(' ', max);
        return space > 0 ? space : max;
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        char first = text.charAt(0);
        return Character.isUpperCase(first) ? text : Character.toUpperCase(first) + text.substring(1);
    }
}
