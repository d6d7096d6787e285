/*
 * Converts a GetBookmarksResponse to and from an encoded structure with one required element,
 * "bookmarks". serialize writes that element with the lazily built map serializer. deserialize
 * loops over element indices from the decoder and records the ones seen in a bitmask. It hands
 * that mask to the response constructor, which rejects a payload that lacks the field.
 */
package net.sydalor.android.bookmarks2;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.encoding.Encoder;

/**
 * Generated serializer for {@link GetBookmarksResponse}.
 */
public final class GetBookmarksResponseSerializer implements GeneratedSerializer {
  public static final GetBookmarksResponseSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    GetBookmarksResponseSerializer instance = new GetBookmarksResponseSerializer();
    INSTANCE = instance;
    // The descriptor is created after INSTANCE is assigned because it takes the instance as its
    // generated serializer. The trailing 1 is the element count, and addElement with false marks
    // the field as not optional.
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.bookmarks.GetBookmarksResponse", instance, 1);
    serialDescriptor.addElement("bookmarks", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    GetBookmarksResponse response = (GetBookmarksResponse) value;
    Intrinsics.checkNotNullParameter(response, "value");
    SerialDescriptor desc = descriptor;
    CompositeEncoder output = encoder.beginStructure(desc);
    // Uses the same lazy slot as deserialize and childSerializers, so encoding and decoding agree
    // on the map shape.
    KSerializer bookmarksSerializer = (KSerializer) GetBookmarksResponse.childSerializers[0].getValue();
    Map bookmarks = response.bookmarks;
    output.encodeSerializableElement(desc, 0, bookmarksSerializer, bookmarks);
    output.endStructure(desc);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor desc = descriptor;
    CompositeDecoder input = decoder.beginStructure(desc);
    Lazy[] serializers = GetBookmarksResponse.childSerializers;
    Map bookmarks = null;
    boolean reading = true;
    int seen = 0;

    while (reading) {
      // -1 means the decoder has no more elements. Any index other than 0 is unknown for this
      // one-field structure and aborts decoding.
      int idx = input.decodeElementIndex(desc);
      if (idx == -1) {
        reading = false;
      } else {
        if (idx != 0) {
          throw new UnknownFieldException(idx);
        }

        // The map decoded so far is passed as the old value, so a repeated bookmarks element is
        // decoded with the earlier map available to the map serializer.
        bookmarks = input.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), bookmarks);
        seen |= 1;
      }
    }

    input.endStructure(desc);
    // If the element never appeared, seen stays 0 and the constructor throws a missing-field
    // exception that carries this descriptor.
    return new GetBookmarksResponse(seen, bookmarks);
  }

  @Override
  public final KSerializer[] childSerializers() {
    return new KSerializer[]{(KSerializer) GetBookmarksResponse.childSerializers[0].getValue()};
  }
}
