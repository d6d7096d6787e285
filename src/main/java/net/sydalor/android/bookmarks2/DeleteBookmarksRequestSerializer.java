/*
 * Encodes and decodes DeleteBookmarksRequest as a two-element structure, with urls at index 0 and
 * an optional group at index 1, for any kotlinx.serialization format. The static descriptor built
 * once here drives both directions. The list serializer comes from
 * DeleteBookmarksRequest.serializers, so all three methods share one instance.
 */
package net.sydalor.android.bookmarks2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class DeleteBookmarksRequestSerializer implements GeneratedSerializer {
  public static final DeleteBookmarksRequestSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    DeleteBookmarksRequestSerializer deleteBookmarksRequestSerializer = new DeleteBookmarksRequestSerializer();
    INSTANCE = deleteBookmarksRequestSerializer;
    // The third argument is the element count, and the addElement calls below must follow it in
    // index order. Their second flag marks group as optional.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.bookmarks.DeleteBookmarksRequest", deleteBookmarksRequestSerializer, 2);
    pluginGeneratedSerialDescriptor.addElement("urls", false);
    pluginGeneratedSerialDescriptor.addElement("group", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    DeleteBookmarksRequest deleteBookmarksRequest = (DeleteBookmarksRequest)value;
    Intrinsics.checkNotNullParameter(deleteBookmarksRequest, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    kotlinx.serialization.encoding.CompositeEncoder structure = composite;
    structure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer)DeleteBookmarksRequest.serializers[0].getValue(), deleteBookmarksRequest.urls);
    // group is left out while it still equals "default", unless the format asks for defaults to be
    // written. A missing group decodes back to "default", so the value survives the round trip.
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(deleteBookmarksRequest.group, "default")) {
      structure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, deleteBookmarksRequest.group);
    }
    composite.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    Lazy[] lazyArray = DeleteBookmarksRequest.serializers;
    List urls = null;
    boolean running = true;
    int mask = 0;
    String group = null;
    // Each decoded element sets its bit in mask, and the loop runs until decodeElementIndex
    // reports -1 for no more elements. Any other index throws UnknownFieldException. Example:
    // input holding only urls ends with mask 1.
    while(running) {
      int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
      switch(index) {
        case -1: {
          running = false;
          break;
        }
        case 0: {
          urls = composite.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer)lazyArray[0].getValue(), urls);
          mask |= 1;
          break;
        }
        case 1: {
          group = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          mask |= 2;
          break;
        }
        default: {
          throw new UnknownFieldException(index);
        }
      }
    }
    composite.endStructure(pluginGeneratedSerialDescriptor);
    // Checking for a missing urls is left to the mask constructor, which throws when the 1 bit is
    // clear.
    return new DeleteBookmarksRequest(urls, mask, group);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Order matches the descriptor indices: the list serializer for urls, then StringSerializer
    // for group.
    return new KSerializer[]{(KSerializer)DeleteBookmarksRequest.serializers[0].getValue(), StringSerializer.INSTANCE};
  }
}
