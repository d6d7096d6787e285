/*
 * Immutable value pairing a required sessionId with an optional trackingId, and building equality,
 * hashing and its readable form from both fields.
 */
package net.sydalor.android.bookmarks2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class BookmarksAccount {
  public final String sessionId;
  public final String trackingId;

  /**
   * sessionId is checked and throws if null, while trackingId may be null, and every other method
   * copes with a null trackingId.
   */
  public BookmarksAccount(String str, String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    this.trackingId = str;
    this.sessionId = sessionId;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BookmarksAccount)) {
      return false;
    }
    BookmarksAccount bookmarksAccount = (BookmarksAccount)other;
    // Two accounts are equal exactly when both fields match, and a null trackingId on both sides
    // counts as a match.
    return Intrinsics.areEqual(this.trackingId, bookmarksAccount.trackingId) && Intrinsics.areEqual(this.sessionId, bookmarksAccount.sessionId);
  }

  public final int hashCode() {
    // A null trackingId hashes as 0, since the constructor accepts it and equals compares it
    // null-safely.
    return this.sessionId.hashCode() + ((this.trackingId == null ? 0 : this.trackingId.hashCode()) * 31);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("BookmarksAccount(trackingId=");
    sb.append(this.trackingId);
    sb.append(", sessionId=");
    return StringUtils.appendClosing(sb, this.sessionId, ')');
  }
}
