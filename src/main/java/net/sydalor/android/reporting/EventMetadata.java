/*
 * An immutable value holding an event's session id, timestamp and extra custom keys. Equality,
 * hashing and text all use these three fields. equals compares sessionId allowing null, timestamp
 * exactly, and the maps by their own equals.
 */
package net.sydalor.android.reporting;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.text.StringUtils;

public final class EventMetadata {
  public final String sessionId;
  public final long timestamp;
  public final Map additionalCustomKeys;

  public EventMetadata(long timestamp, String sessionId, Map additionalCustomKeys) {
    // Only the map is rejected when null, and sessionId is stored as given.
    Intrinsics.checkNotNullParameter(additionalCustomKeys, "additionalCustomKeys");
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.additionalCustomKeys = additionalCustomKeys;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof EventMetadata)) return false;
    EventMetadata metaData = (EventMetadata) obj;
    if (!Intrinsics.areEqual(this.sessionId, metaData.sessionId)) return false;
    if (this.timestamp != metaData.timestamp) return false;
    if (Intrinsics.areEqual(this.additionalCustomKeys, metaData.additionalCustomKeys)) return true;
    return false;
  }

  /**
   * Dereferences sessionId, so hashing needs a non-null sessionId even though equals compares it
   * through Intrinsics.areEqual.
   */
  @Override
  public final int hashCode() {
    int base = com.lansano.otpublishers.headless.Internal.Helper.a.b(this.sessionId.hashCode() * 31, 31, this.timestamp);
    // The map's hash is added to the combined sessionId and timestamp value. By the Map contract
    // it sums entry hashes, so equal maps hash alike whatever their insertion order.
    return this.additionalCustomKeys.hashCode() + base;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("EventMetadata(sessionId=");
    sb.append(this.sessionId);
    sb.append(", timestamp=");
    sb.append(this.timestamp);
    sb.append(", additionalCustomKeys=");
    // The map and the closing ")" are passed together to StringUtils.appendAndClose to finish the
    // text.
    return StringUtils.appendAndClose(sb, this.additionalCustomKeys, ')');
  }
}
