package net.sydalor.android.bookmarks2;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

/**
 * Serializer for DeleteBookmarksResponse, whose single required field is submitted.
 */
public final class DeleteBookmarksResponseSerializer implements GeneratedSerializer {
  public static final DeleteBookmarksResponseSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    DeleteBookmarksResponseSerializer deleteBookmarksResponseSerializer = new DeleteBookmarksResponseSerializer();
    INSTANCE = deleteBookmarksResponseSerializer;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.bookmarks.DeleteBookmarksResponse", deleteBookmarksResponseSerializer, 1);
    pluginGeneratedSerialDescriptor.addElement("submitted", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return DeleteBookmarksResponseSerializer.descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    DeleteBookmarksResponse deleteBookmarksResponse = (DeleteBookmarksResponse)value;
    Intrinsics.checkNotNullParameter(deleteBookmarksResponse, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = DeleteBookmarksResponseSerializer.descriptor;
    CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    ((Encoder)composite).encodeIntElement(0, deleteBookmarksResponse.submitted, pluginGeneratedSerialDescriptor);
    composite.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = DeleteBookmarksResponseSerializer.descriptor;
    CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    boolean running = true;
    // Stays 0 if the field is absent, but the constructor then rejects the result.
    int submitted = 0;
    int mask = 0;
    while(running) {
      int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
      switch(index) {
        case -1: {
          running = false;
          break;
        }
        case 0: {
          submitted = composite.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
          mask |= 1;
          break;
        }
        default: {
          throw new UnknownFieldException(index);
        }
      }
    }
    composite.endStructure(pluginGeneratedSerialDescriptor);
    // The mask comes first, matching the deserialization constructor.
    return new DeleteBookmarksResponse(mask, submitted);
  }

  @Override
  public final KSerializer[] childSerializers() {
    return new KSerializer[]{IntSerializer.INSTANCE};
  }
}
