// Stand-in for the unserved comments SDK: its text helper that capitalizes the first letter of a
// string (device names, badge and settings texts).
package net.sydalor.android.text;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        char first = text.charAt(0);
        return Character.isUpperCase(first) ? text : Character.toUpperCase(first) + text.substring(1);
    }
}
