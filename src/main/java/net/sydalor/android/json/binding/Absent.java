package net.sydalor.android.json.binding;

/** Holds the marker stored for arguments that were not supplied. */
public abstract class Absent {
    /**
     * Compared by identity, so no supplied value, including null, is ever mistaken for it.
     */
    public static final Object sentinel = new Object();
}
