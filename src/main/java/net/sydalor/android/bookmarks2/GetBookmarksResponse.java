/*
 * Holds a decoded bookmarks map. The map's serializer is built lazily in childSerializers and
 * encodes String keys to lists of elements handled by GcpBookmarkSerializer.
 * GetBookmarksResponseSerializer reads that same array, so the map shape is defined once here.
 */
package net.sydalor.android.bookmarks2;

import java.util.Map;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import net.sydalor.android.tagged.StringUtils;

/**
 * Serializable response holding a map of bookmarks.
 */
@Serializable
public final class GetBookmarksResponse {
  public final Map bookmarks;
  public static final GetBookmarksResponseCompanion Companion = new GetBookmarksResponseCompanion();
  /**
   * PUBLICATION mode lets concurrent first reads each build a serializer, but only one value is
   * kept. Slot 0 must stay in step with element index 0 in the serializer.
   */
  public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(GcpBookmarkSerializer.INSTANCE)))};

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GetBookmarksResponse)) {
      return false;
    } else {
      GetBookmarksResponse response = (GetBookmarksResponse) other;
      // areEqual compares null-safely, so two responses with equal map contents are equal whatever
      // the map instance.
      return Intrinsics.areEqual(this.bookmarks, response.bookmarks);
    }
  }

  @Override
  public final int hashCode() {
    return this.bookmarks.hashCode();
  }

  @Override
  public final String toString() {
    return StringUtils.appendAndClose(new StringBuilder("GetBookmarksResponse(bookmarks="), this.bookmarks, ')');
  }

  /**
   * seen is a bitmask of decoded fields, and bit 1 stands for bookmarks. A payload without that
   * field fails here, so a response with an unset map is never built.
   */
  public GetBookmarksResponse(int seen, Map bookmarks) {
    // The "bookmarks" field is required.
    if (1 != (seen & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 1, GetBookmarksResponseSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.bookmarks = bookmarks;
  }
}
