package net.sydalor.android.ads4;

import net.sydalor.android.v3.TextJoiner;

/** An immutable class for describing width and height dimensions in pixels. */
public final class SizeInfo {
  public static final SizeInfo NO_SIZE = new SizeInfo(-1, -1);

  /** The width in pixels. */
  public final int width;

  /** The height in pixels. */
  public final int height;

  static {
    new SizeInfo(0, 0);
    String deviceDescription = DeviceUtil.DEVICE_DESCRIPTION;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
  }

  /**
   * Creates an instance.
   *
   * @param width The width in pixels.
   * @param height The height in pixels.
   */
  public SizeInfo(int width, int height) {
    BaseCommand.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (o instanceof SizeInfo) {
      SizeInfo that = (SizeInfo) o;
      return this.width == that.width && this.height == that.height;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = width;
    return (hash >>> 16 | hash << 16) ^ height;
  }

  @Override
  public final String toString() {
    int width = this.width;
    int widthLength = String.valueOf(width).length();
    int height = this.height;
    int heightLength = String.valueOf(height).length();
    return TextJoiner.join(width, height, "", new StringBuilder(widthLength + 1 + heightLength));
  }
}
