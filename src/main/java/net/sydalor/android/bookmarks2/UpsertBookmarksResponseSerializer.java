package net.sydalor.android.bookmarks2;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class UpsertBookmarksResponseSerializer implements GeneratedSerializer {
  public static final UpsertBookmarksResponseSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    UpsertBookmarksResponseSerializer instance = new UpsertBookmarksResponseSerializer();
    INSTANCE = instance;
    // One element, "saved", at index 0.
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.bookmarks.UpsertBookmarksResponse", instance, 1);
    // Required: a payload lacking "saved" throws instead of defaulting to 0.
    serialDescriptor.addElement("saved", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    UpsertBookmarksResponse response = (UpsertBookmarksResponse) value;
    Intrinsics.checkNotNullParameter(response, "value");
    SerialDescriptor desc = descriptor;
    CompositeEncoder output = encoder.d(desc);
    ((Encoder) output).p(0, response.saved, desc);
    output.endStructure(desc);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor desc = descriptor;
    CompositeDecoder input = decoder.beginStructure(desc);
    boolean reading = true;
    int seen = 0;
    // Holds 0 only until the field is read; the constructor rejects the object if it was never
    // read.
    int saved = 0;

    while (reading) {
      int i = input.decodeElementIndex(desc);
      if (i == -1) {
        reading = false;
      } else {
        if (i != 0) {
          // Unknown indices throw rather than being ignored.
          throw new UnknownFieldException(i);
        }

        // A repeated key overwrites the value, so the last occurrence wins.
        saved = input.decodeIntElement(desc, 0);
        // Setting seen to 1 rather than OR-ing bit 0 in works only because there is a single
        // field.
        seen = 1;
      }
    }

    input.endStructure(desc);
    return new UpsertBookmarksResponse(seen, saved);
  }

  @Override
  public final KSerializer[] childSerializers() {
    return new KSerializer[]{IntSerializer.INSTANCE};
  }
}
