/*
 * Converts Attributes to and from any kotlinx.serialization format using a six-element descriptor
 * whose element names are the wire keys. serialize writes elements by index in order and can leave
 * out platform_source and source when they hold their defaults. deserialize reads elements in
 * whatever order the decoder yields and records each in a bitmask. The Attributes constructor then
 * checks required fields and fills defaults. childSerializers must list one serializer per
 * element, in the same index order.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class AttributesSerializer implements GeneratedSerializer {
  public static final AttributesSerializer INSTANCE = new AttributesSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    // The last argument, 6, is the element count and has to match the six addElement calls below.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.base.Attributes", INSTANCE, 6);
    // The boolean marks an element optional. Only platform_source and source are true, matching
    // the bits left out of the required mask in Attributes.
    pluginGeneratedSerialDescriptor.addElement("first-name", false);
    pluginGeneratedSerialDescriptor.addElement("last-name", false);
    pluginGeneratedSerialDescriptor.addElement("marketing_opt_in", false);
    pluginGeneratedSerialDescriptor.addElement("platform_source", true);
    pluginGeneratedSerialDescriptor.addElement("source", true);
    pluginGeneratedSerialDescriptor.addElement("terms_accepted", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(Encoder encoder, Object value) {
    Attributes attributes = (Attributes) value;
    Intrinsics.checkNotNullParameter(attributes, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    String firstName = attributes.firstName, source = attributes.source, platformSource = attributes.platformSource;
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, firstName);
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, attributes.lastName);
    output.encodeBooleanElement(pluginGeneratedSerialDescriptor, 2, attributes.marketingOptIn);
    // Optional fields are written only when they differ from their defaults, unless defaults are forced
    if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(platformSource, "app"))
      output.encodeStringElement(pluginGeneratedSerialDescriptor, 3, platformSource); 
    // A null source is dropped unless defaults are forced. When it is written, it goes through the
    // nullable element call so that a null can be encoded.
    if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || source != null)
      output.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, source); 
    output.encodeBooleanElement(pluginGeneratedSerialDescriptor, 5, attributes.termAccepted);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    // Bit n is set when element n is read; the booleans stay false and the strings stay null until
    // read.
    int seen1 = 0;
    boolean marketingOptIn = false;
    boolean termAccepted = false;
    String firstName = null;
    String lastName = null;
    String platformSource = null;
    String source = null;
    boolean reading = true;
    while (reading) {
      // decodeElementIndex returns the next element's index, or -1 once the structure has no more
      // elements, which ends the loop.
      int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          firstName = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
          seen1 |= 0x1;
          continue;
        case 1:
          lastName = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          seen1 |= 0x2;
          continue;
        case 2:
          marketingOptIn = input.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2);
          seen1 |= 0x4;
          continue;
        case 3:
          platformSource = input.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
          seen1 |= 0x8;
          continue;
        case 4:
          // The current source is passed as the previous value for the decoder to use.
          source = input.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, source);
          seen1 |= 0x10;
          continue;
        case 5:
          termAccepted = input.decodeBooleanElement(pluginGeneratedSerialDescriptor, 5);
          seen1 |= 0x20;
          continue;
        // An index outside 0 to 5 raises UnknownFieldException instead of being skipped.
        default:
          throw new UnknownFieldException(index);
      } 
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // Example: input with first-name, last-name, marketing_opt_in and terms_accepted gives seen1 =
    // 0x1|0x2|0x4|0x20 = 0x27. The constructor accepts it, sets platformSource to "app" and sets
    // source to null.
    return new Attributes(seen1, firstName, lastName, marketingOptIn, platformSource, source, termAccepted);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // Index 4 needs the nullable wrapper because source can be null; the other strings use the
    // plain StringSerializer.
    KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer[] serializers = new KSerializer[6];
    serializers[0] = stringSerializer;
    serializers[1] = stringSerializer;
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    serializers[2] = booleanSerializer;
    serializers[3] = stringSerializer;
    serializers[4] = nullableStringSerializer;
    serializers[5] = booleanSerializer;
    return serializers;
  }
}
