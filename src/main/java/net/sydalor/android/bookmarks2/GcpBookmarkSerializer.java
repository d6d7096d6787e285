/*
 * Encodes and decodes GcpBookmark as a six-element structure for any kotlinx.serialization format.
 * The static descriptor fixes the element names and indices: url at 0 is required and the other
 * five are optional. serialize, deserialize and childSerializers all follow that index order.
 * Writing skips elements that still hold their default. Reading records which elements were
 * present in a bit mask and leaves the defaults to the GcpBookmark mask constructor.
 */
package net.sydalor.android.bookmarks2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class GcpBookmarkSerializer implements GeneratedSerializer {
  public static final GcpBookmarkSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    GcpBookmarkSerializer gcpBookmarkSerializer = new GcpBookmarkSerializer();
    INSTANCE = gcpBookmarkSerializer;
    // The count 6 must equal the number of addElement calls, and each call's position becomes that
    // element's index.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.bookmarks.GcpBookmark", gcpBookmarkSerializer, 6);
    pluginGeneratedSerialDescriptor.addElement("url", false);
    pluginGeneratedSerialDescriptor.addElement("group", true);
    pluginGeneratedSerialDescriptor.addElement("title", true);
    // The serial name is rawImageURL while the Java field is rawImageUrl, so input must use the
    // capitalised form.
    pluginGeneratedSerialDescriptor.addElement("rawImageURL", true);
    pluginGeneratedSerialDescriptor.addElement("publishedTime", true);
    pluginGeneratedSerialDescriptor.addElement("timeAdded", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return GcpBookmarkSerializer.descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    GcpBookmark gcpBookmark = (GcpBookmark)value;
    Intrinsics.checkNotNullParameter(gcpBookmark, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = GcpBookmarkSerializer.descriptor;
    CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    kotlinx.serialization.encoding.CompositeEncoder structure = composite;
    // url is written unconditionally, since it has no default and is required on reading.
    structure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, gcpBookmark.url);
    // Optional elements are skipped while they hold their default ("default" for group, null for
    // the others), unless the format asks for defaults to be written. Example: a bookmark with
    // only url and title set writes elements 0 and 2.
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(gcpBookmark.group, "default")) {
      structure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, gcpBookmark.group);
    }
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || gcpBookmark.title != null) {
      // The nullable encoder lets a null be written explicitly when the format forces defaults
      // out.
      structure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, gcpBookmark.title);
    }
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || gcpBookmark.rawImageUrl != null) {
      structure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, gcpBookmark.rawImageUrl);
    }
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || gcpBookmark.publishedTime != null) {
      structure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, LongSerializer.INSTANCE, gcpBookmark.publishedTime);
    }
    if(structure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || gcpBookmark.timeAdded != null) {
      structure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, LongSerializer.INSTANCE, gcpBookmark.timeAdded);
    }
    composite.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = GcpBookmarkSerializer.descriptor;
    CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    boolean running = true;
    int mask = 0;
    String url = null;
    String group = null;
    String title = null;
    String rawImageUrl = null;
    Long publishedTime = null;
    Long timeAdded = null;
    // Loops until decodeElementIndex returns -1. Each known index stores its value and sets bit 1
    // << index in mask, and an unknown index throws UnknownFieldException.
    while(running) {
      int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
      switch(index) {
        case -1: {
          running = false;
          break;
        }
        case 0: {
          url = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
          mask |= 1;
          break;
        }
        case 1: {
          group = composite.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          mask |= 2;
          break;
        }
        case 2: {
          // The value decoded so far is passed as the previous one. An explicit null in the input
          // still sets the 4 bit, so title ends up null either way.
          String decodedTitle = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, title);
          mask |= 4;
          title = decodedTitle;
          break;
        }
        case 3: {
          String decodedImageUrl = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, rawImageUrl);
          mask |= 8;
          rawImageUrl = decodedImageUrl;
          break;
        }
        case 4: {
          publishedTime = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, LongSerializer.INSTANCE, publishedTime);
          mask |= 16;
          break;
        }
        case 5: {
          timeAdded = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, LongSerializer.INSTANCE, timeAdded);
          mask |= 0x20;
          break;
        }
        default: {
          throw new UnknownFieldException(index);
        }
      }
    }
    composite.endStructure(pluginGeneratedSerialDescriptor);
    // Elements never seen keep their null locals. The constructor swaps in defaults by mask and
    // throws if the url bit is clear. Example: input with url and timeAdded gives mask 33 (1+32).
    return new GcpBookmark(mask, url, group, title, rawImageUrl, publishedTime, timeAdded);
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Serializers must be listed in descriptor order: plain strings for url and group, nullable
    // strings for title and rawImageURL, and nullable longs for both times.
    StringSerializer stringSerializer0 = StringSerializer.INSTANCE;
    KSerializer nullableString0 = BuiltinSerializersKt.getNullable(stringSerializer0);
    StringSerializer stringSerializer1 = StringSerializer.INSTANCE;
    KSerializer nullableString1 = BuiltinSerializersKt.getNullable(stringSerializer1);
    LongSerializer longSerializer0 = LongSerializer.INSTANCE;
    return new KSerializer[]{stringSerializer0, stringSerializer1, nullableString0, nullableString1, BuiltinSerializersKt.getNullable(longSerializer0), BuiltinSerializersKt.getNullable(longSerializer0)};
  }
}
