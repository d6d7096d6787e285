// Stands in for the unserved consent SDK: the helper its screens style their views with.
package com.lansano.otpublishers.headless.UI.Helper;

public class j {
    /** The alignment named in the data ("left", "center", "right"), or "" when none is given. */
    public static String f(String textAlign) {
        return textAlign == null ? "" : textAlign.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
