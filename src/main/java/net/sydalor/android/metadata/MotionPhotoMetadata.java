package net.sydalor.android.metadata;

import com.google.common.primitives.Longs;

import net.sydalor.android.media.MetadataEntry;

/**
 * Holds metadata corresponding to a motion photo.
 */
public final class MotionPhotoMetadata implements MetadataEntry {

  /** The start position of the photo data in bytes. */
  public final long photoStartPosition;

  /** The size of the photo data in bytes. */
  public final long photoSize;

  /** The presentation timestamp of the photo */
  public final long photoPresentationTimestampUs;

  /** The start position of the video data in bytes. */
  public final long videoStartPosition;

  /** The size of the video data in bytes. */
  public final long videoSize;

  /**
   * Create a MotionPhotoMetadata.
   *
   * @param photoStartPosition The start position of the photo data in bytes.
   * @param photoSize The size of the photo data in bytes.
   * @param photoPresentationTimestampUs The presentation timestamp of the photo.
   * @param videoStartPosition The start position of the video data in bytes.
   * @param videoSize The size of the video data in bytes.
   */
  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    // Values are stored as given; negative sizes or overlapping ranges are not rejected.
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * Two instances are equal only when all five longs match exactly.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Uses getClass rather than instanceof, so only exact MotionPhotoMetadata instances compare
    // equal; the class is final anyway.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  /**
   * Hashes the same five fields as equals, keeping equal objects in the same hash bucket.
   */
  @Override
  public int hashCode() {
    // Seed 17 with multiplier 31 folds fields in order, so swapping photo and video values changes
    // the hash.
    int result = 17;
    // Longs.hashCode folds the high and low 32 bits together, so values differing only above bit
    // 31 still change the hash.
    result = 31 * result + Longs.hashCode(photoStartPosition);
    result = 31 * result + Longs.hashCode(photoSize);
    result = 31 * result + Longs.hashCode(photoPresentationTimestampUs);
    result = 31 * result + Longs.hashCode(videoStartPosition);
    result = 31 * result + Longs.hashCode(videoSize);
    return result;
  }

  @Override
  public String toString() {
    // Meant for logging; the format is not parsed anywhere in these files.
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
}
