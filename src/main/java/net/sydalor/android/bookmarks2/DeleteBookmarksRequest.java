/*
 * Serializable request carrying a list of URLs and a group name that falls back to "default". Code
 * uses the one-argument constructor. DeleteBookmarksRequestSerializer uses the mask constructor
 * after decoding, and it shares the lazily built list serializer kept in serializers.
 */
package net.sydalor.android.bookmarks2;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class DeleteBookmarksRequest {
  public static final DeleteBookmarksRequestCompanion Companion;
  /**
   * Per-element serializer cache, indexed like the descriptor. Slot 0 is built on first use as a
   * list-of-strings serializer. Slot 1 stays null because group is handled by StringSerializer
   * directly. PUBLICATION mode lets concurrent first callers each build one while a single value
   * is kept.
   */
  public static final Lazy[] serializers;
  public final String group;
  public final List urls;

  static {
    Lazy[] lazyArray = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE)), null};
    Companion = new DeleteBookmarksRequestCompanion();
    serializers = lazyArray;
  }

  public DeleteBookmarksRequest(List urls) {
    Intrinsics.checkNotNullParameter(urls, "urls");
    this.urls = urls;
    this.group = "default";
  }

  /**
   * The 1 bit of mask means urls was decoded, and without it a missing-field exception is thrown.
   * The 2 bit means group was present. Example: mask 1 gives group "default", and mask 3 keeps the
   * decoded group.
   */
  public DeleteBookmarksRequest(List urls, int mask, String group) {
    if(1 != (mask & 1)) {
      PluginExceptionsKt.throwMissingFieldException(mask, 1, DeleteBookmarksRequestSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.urls = urls;
    if((mask & 2) == 0) {
      this.group = "default";
    }
    else {
      this.group = group;
    }
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof DeleteBookmarksRequest)) {
      return false;
    }
    return Intrinsics.areEqual(this.urls, ((DeleteBookmarksRequest)other).urls) ? Intrinsics.areEqual(this.group, ((DeleteBookmarksRequest)other).group) : false;
  }

  @Override
  public final int hashCode() {
    return this.group.hashCode() + this.urls.hashCode() * 0x1F;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("DeleteBookmarksRequest(urls=");
    builder.append(this.urls);
    builder.append(", group=");
    return StringUtils.appendClosing(builder, this.group, ')');
  }
}
