/*
 * Serializable response holding one required count, submitted, built from decoded data through the
 * mask constructor, with equality and hashing based on that count alone.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import net.sydalor.android.strings.StringUtils;

@Serializable
public final class DeleteBookmarksResponse {
  public static final DeleteBookmarksResponseCompanion Companion;
  public final int submitted;

  static {
    Companion = new DeleteBookmarksResponseCompanion();
  }

  /**
   * The 1 bit of mask shows submitted was present. Without it a missing-field exception is thrown,
   * so the decoder's starting 0 is never taken as a real count.
   */
  public DeleteBookmarksResponse(int mask, int submitted) {
    if(1 != (mask & 1)) {
      PluginExceptionsKt.throwMissingFieldException(mask, 1, DeleteBookmarksResponseSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.submitted = submitted;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    return other instanceof DeleteBookmarksResponse ? this.submitted == ((DeleteBookmarksResponse)other).submitted : false;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.submitted);
  }

  @Override
  public final String toString() {
    return StringUtils.appendClosing(new StringBuilder("DeleteBookmarksResponse(submitted="), this.submitted, ')');
  }
}
