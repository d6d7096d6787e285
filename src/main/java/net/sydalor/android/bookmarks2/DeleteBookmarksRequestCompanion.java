/*
 * Gives callers the shared DeleteBookmarksRequestSerializer instance as this type's serializer.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.KSerializer;

public final class DeleteBookmarksRequestCompanion {
  public final KSerializer serializer() {
    return DeleteBookmarksRequestSerializer.INSTANCE;
  }
}
