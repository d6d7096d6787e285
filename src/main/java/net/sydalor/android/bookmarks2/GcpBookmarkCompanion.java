package net.sydalor.android.bookmarks2;

import net.sydalor.android.serialization.ContextHandler;

public final class GcpBookmarkCompanion {
  public final ContextHandler serializer() {
    return GcpBookmarkSerializer.INSTANCE;
  }
}
