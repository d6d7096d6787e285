/*
 * Returns the shared UpsertBookmarksResponseSerializer singleton as the KSerializer for this
 * response type.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.KSerializer;

public final class UpsertBookmarksResponseCompanion {
  public UpsertBookmarksResponseCompanion() {
  }

  public final KSerializer serializer() {
    return UpsertBookmarksResponseSerializer.INSTANCE;
  }
}
