/*
 * Holds one shared MapEntryMetadata built from zzsz.STRING and zzsz.INT64, in that order.
 */
package net.sydalor.android.proto;

import com.google.android.gms.internal.consent_sdk.zzsz;

public abstract class ProtoSchemas {
    public static final MapEntryMetadata STRING_INT64_SCHEMA = new MapEntryMetadata(zzsz.STRING, zzsz.INT64);
}
