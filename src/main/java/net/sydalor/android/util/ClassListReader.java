package net.sydalor.android.util;

/**
 * String helper of the player code: joins the given parts in order.
 */
public final class ClassListReader {

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
