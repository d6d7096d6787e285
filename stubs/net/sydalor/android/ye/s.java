// Stands in for the unserved consent SDK: its choice of a light or dark colour
package net.sydalor.android.ye;

public final class s {
    private s() {
    }

    /** The dark colour in dark mode (11) when one is given, else the light one. */
    public static String i(int themeMode, String light, String dark) {
        if (themeMode == 11 && dark != null && !dark.isEmpty()) {
            return dark;
        }
        return light;
    }
}
