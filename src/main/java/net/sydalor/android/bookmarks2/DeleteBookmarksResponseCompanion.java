package net.sydalor.android.bookmarks2;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives callers access to the single serializer instance.
 */
public final class DeleteBookmarksResponseCompanion {
  public final ContextHandler serializer() {
    return DeleteBookmarksResponseSerializer.INSTANCE;
  }
}
