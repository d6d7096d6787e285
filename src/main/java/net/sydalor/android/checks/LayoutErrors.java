package net.sydalor.android.checks;

/** The layout's argument checks (as Compose's weight check throws). */
public final class LayoutErrors {
    private LayoutErrors() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
