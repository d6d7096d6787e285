/*
 * Holds one frame's presentation timestamp in a final field, with equals, hashCode and toString
 * all derived from that single value.
 */
package net.sydalor.android.metadata;

import com.google.common.primitives.Longs;

import net.sydalor.android.media.MetadataEntry;

/**
 * Holds metadata corresponding to a frame inside a video.
 */
public final class ThumbnailMetadata implements MetadataEntry {

  /** The presentation timestamp of the frame */
  public final long presentationTimeUs;

  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class rather than instanceof, so a null or any other type is never
    // equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ThumbnailMetadata other = (ThumbnailMetadata) obj;
    return presentationTimeUs == other.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and folds in once with 31; for example, a timestamp of 0 hashes to 31 * 17 + 0
    // = 527.
    return 31 * 17 + Longs.hashCode(presentationTimeUs);
  }

  @Override
  public String toString() {
    return "ThumbnailMetadata: presentationTimeUs="
        + presentationTimeUs;
  }
}
