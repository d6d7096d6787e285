/*
 * Returns the shared GcpBookmarkSerializer instance as this type's serializer.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.KSerializer;

public final class GcpBookmarkCompanion {
  public final KSerializer serializer() {
    return GcpBookmarkSerializer.INSTANCE;
  }
}
