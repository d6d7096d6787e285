package net.sydalor.android.bookmarks2;

import net.sydalor.android.generated.PluginExceptions;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlinx.serialization.Serializable;

@Serializable
public final class GcpBookmark {
  public static final GcpBookmarkCompanion Companion;
  public final String group;
  public final Long publishedTime;
  public final String rawImageUrl;
  public final Long timeAdded;
  public final String title;
  public final String url;

  static {
    Companion = new GcpBookmarkCompanion();
  }

  /**
   * Deserialization constructor. For example, a mask of 0x11 keeps url and publishedTime and
   * defaults all the other fields.
   */
  public GcpBookmark(int mask, String url, String group, String title, String rawImageUrl, Long publishedTime, Long timeAdded) {
    Long publishedTimeValue;
    String rawImageUrlValue;
    String titleValue;
    if(1 != (mask & 1)) {
      PluginExceptions.throwMissingFieldException(mask, 1, GcpBookmarkSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.url = url;
    if((mask & 2) == 0) {
      this.group = "default";
    }
    else {
      this.group = group;
    }
    if((mask & 4) == 0) {
      titleValue = null;
    }
    else {
      titleValue = title;
    }
    this.title = titleValue;
    if((mask & 8) == 0) {
      rawImageUrlValue = null;
    }
    else {
      rawImageUrlValue = rawImageUrl;
    }
    this.rawImageUrl = rawImageUrlValue;
    if((mask & 16) == 0) {
      publishedTimeValue = null;
    }
    else {
      publishedTimeValue = publishedTime;
    }
    this.publishedTime = publishedTimeValue;
    this.timeAdded = (mask & 0x20) == 0 ? null : timeAdded;
  }

  /**
   * Always uses the default group.
   */
  public GcpBookmark(String url, String title, String rawImageUrl, Long publishedTime, Long timeAdded) {
    this.url = url;
    this.group = "default";
    this.title = title;
    this.rawImageUrl = rawImageUrl;
    this.publishedTime = publishedTime;
    this.timeAdded = timeAdded;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof GcpBookmark)) {
      return false;
    }
    return Intrinsics.areEqual(this.url, ((GcpBookmark)other).url) && Intrinsics.areEqual(this.group, ((GcpBookmark)other).group) && Intrinsics.areEqual(this.title, ((GcpBookmark)other).title) && Intrinsics.areEqual(this.rawImageUrl, ((GcpBookmark)other).rawImageUrl) && Intrinsics.areEqual(this.publishedTime, ((GcpBookmark)other).publishedTime) && Intrinsics.areEqual(this.timeAdded, ((GcpBookmark)other).timeAdded);
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier hash; null fields add 0, so it stays consistent with equals.
    int groupHash = ToStringHelper.addHash(this.url.hashCode() * 0x1F, 0x1F, this.group);
    String title = this.title;
    int timeAddedHash = 0;
    int titleHash = (groupHash + (title == null ? 0 : title.hashCode())) * 0x1F;
    String rawImageUrl = this.rawImageUrl;
    int imageHash = (titleHash + (rawImageUrl == null ? 0 : rawImageUrl.hashCode())) * 0x1F;
    Long publishedTime = this.publishedTime;
    int publishedHash = (imageHash + (publishedTime == null ? 0 : publishedTime.hashCode())) * 0x1F;
    Long timeAdded = this.timeAdded;
    if(timeAdded != null) {
      timeAddedHash = timeAdded.hashCode();
    }
    return publishedHash + timeAddedHash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("GcpBookmark(url=");
    builder.append(this.url);
    builder.append(", group=");
    builder.append(this.group);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(", rawImageURL=");
    builder.append(this.rawImageUrl);
    builder.append(", publishedTime=");
    builder.append(this.publishedTime);
    builder.append(", timeAdded=");
    builder.append(this.timeAdded);
    builder.append(')');
    return builder.toString();
  }
}
