/*
 * Returns the shared GetBookmarksResponseSerializer singleton as the KSerializer for the response.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.KSerializer;

public final class GetBookmarksResponseCompanion {
  public GetBookmarksResponseCompanion() {
  }

  public final KSerializer serializer() {
    return GetBookmarksResponseSerializer.INSTANCE;
  }
}
