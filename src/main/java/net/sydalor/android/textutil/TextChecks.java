package net.sydalor.android.textutil;

/** Text checks of the share card. */
public final class TextChecks {
    private TextChecks() {
    }

    /**
     * True when the text has nothing to show: only whitespace, no-break or zero-width spaces (as
     * an empty byline from the content API can be).
     */
    public static boolean isEffectivelyBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c) && c != '\u200B' && c != '\uFEFF') {
                return false;
            }
        }
        return true;
    }
}
