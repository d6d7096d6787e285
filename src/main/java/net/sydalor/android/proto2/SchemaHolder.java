/*
 * Keeps one message schema for shared use, built when the class loads from zzagm.STRING,
 * zzagm.MESSAGE and ValueMessage's default instance.
 */
package net.sydalor.android.proto2;

import com.google.android.gms.internal.measurement.zzagm;

public abstract class SchemaHolder {
    public static final MessageType MESSAGE_SCHEMA;

    static {
        MESSAGE_SCHEMA = new MessageType(zzagm.STRING, zzagm.MESSAGE, ValueMessage.getDefaultInstance());
    }
}
