package net.sydalor.android.bookmarks2;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives callers access to the single serializer instance.
 */
public final class DeleteBookmarksRequestCompanion {
  public final ContextHandler serializer() {
    return DeleteBookmarksRequestSerializer.INSTANCE;
  }
}
