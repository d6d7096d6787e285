/*
 * Gives callers the shared DeleteBookmarksResponseSerializer instance as this type's serializer.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.KSerializer;

public final class DeleteBookmarksResponseCompanion {
  public final KSerializer serializer() {
    return DeleteBookmarksResponseSerializer.INSTANCE;
  }
}
