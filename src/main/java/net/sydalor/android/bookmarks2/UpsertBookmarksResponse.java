/*
 * Holds the count returned as saved. UpsertBookmarksResponseSerializer decodes it and calls the
 * two-argument constructor with a bitmask of seen fields. Equality, hashing and toString all
 * depend only on that integer.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

/**
 * Serializable response carrying the {@code saved} count.
 */
@Serializable
public final class UpsertBookmarksResponse {
  public final int saved;
  public static final UpsertBookmarksResponseCompanion Companion = new UpsertBookmarksResponseCompanion();

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof UpsertBookmarksResponse)) {
      return false;
    } else {
      UpsertBookmarksResponse response = (UpsertBookmarksResponse) other;
      // Two responses are equal exactly when their saved counts match, e.g. 3 and 3, matching the
      // int hash below.
      return this.saved == response.saved;
    }
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.saved);
  }

  @Override
  public final String toString() {
    return StringUtils.appendIntAndClose(new StringBuilder("UpsertBookmarksResponse(saved="), this.saved, ')');
  }

  /**
   * Bit 1 of seen marks saved as decoded. With seen 0 the constructor throws, so a default of 0 is
   * never stored silently.
   */
  public UpsertBookmarksResponse(int seen, int saved) {
    // The "saved" field is required.
    if (1 != (seen & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 1, UpsertBookmarksResponseSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.saved = saved;
  }
}
