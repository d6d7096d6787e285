/*
 * Holds a shared message type built once when the class loads.
 */
package net.sydalor.android.proto2;

import com.google.android.gms.internal.measurement.zzagm;

public abstract class Defaults {
    public static final MessageType defaultString;

    static {
        zzagm stringType = zzagm.STRING;
        // Uses the STRING kind for both type slots, with "" as the last argument.
        defaultString = new MessageType(stringType, stringType, "");
    }
}
