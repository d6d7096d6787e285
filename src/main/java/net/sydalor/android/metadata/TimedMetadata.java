/*
 * Extends InputBuffer with one public mutable length field; the type goes to super.
 */
package net.sydalor.android.metadata;

import net.sydalor.android.decoder.InputBuffer;

public final class TimedMetadata extends InputBuffer {

  public long length;

  public TimedMetadata(int type) {
    super(type);
  }
}
