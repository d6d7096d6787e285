/*
 * Holds an optional map of tags that kotlinx.serialization encodes and decodes, with equality and
 * hashing on that map alone. The constructor takes a presence bitmask from
 * OneSignalPropertiesSerializer, where bit 0 set means tags was read from input.
 */
package net.sydalor.android.onesignal;

import java.util.Map;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.text.StringUtils;
import kotlin.LazyKt;

@Serializable
public final class OneSignalProperties {

    public static final OneSignalPropertiesCompanion Companion = new OneSignalPropertiesCompanion();
    /**
     * Builds the String-to-String map serializer on first use; PUBLICATION mode lets racing
     * threads each compute it, but only one result is kept and shared.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE))};
    public final Map tags;

    /**
     * With bit 0 of i clear, the map argument is ignored and tags stays null, so i = 0 gives null
     * tags even for a non-null map.
     */
    public OneSignalProperties(int i, Map map) {
        if ((i & 1) == 0) {
            this.tags = null;
        } else {
            this.tags = map;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneSignalProperties)) {
            return false;
        }
        OneSignalProperties oneSignalProperties = (OneSignalProperties) obj;
        return Intrinsics.areEqual(this.tags, oneSignalProperties.tags);
    }

    public final int hashCode() {
        Map map = this.tags;
        return map == null ? 0 : map.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OneSignalProperties(tags=");
        return StringUtils.appendAndClose(sb, this.tags, ')');
    }
}
