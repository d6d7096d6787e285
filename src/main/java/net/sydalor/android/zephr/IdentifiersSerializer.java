/*
 * Converts Identifiers to and from kotlinx.serialization formats with a one-element descriptor,
 * email_address, which is required. serialize writes that single string. deserialize loops until
 * the decoder reports the end and keeps the last email_address value read. It then passes a
 * bitmask to the Identifiers constructor, which enforces presence.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class IdentifiersSerializer implements GeneratedSerializer {
  public static final IdentifiersSerializer INSTANCE = new IdentifiersSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.base.Identifiers", INSTANCE, 1);
    pluginGeneratedSerialDescriptor.addElement("email_address", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(Encoder encoder, Object value) {
    Identifiers identifiers = (Identifiers) value;
    Intrinsics.checkNotNullParameter(identifiers, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    String str = identifiers.emailAddress;
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, str);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    boolean z = true;
    int seenMask = 0;
    String emailAddress = null;
    while (z) {
      // A value of -1 signals no more elements and clears z to exit the loop.
      int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      if (index != -1) {
        if (index == 0) {
          emailAddress = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
          // With one element the mask is either 0 or 1, so plain assignment has the same effect as
          // setting the bit; a repeated key just overwrites emailAddress.
          seenMask = 1;
          continue;
        } 
        // Any index other than 0 raises UnknownFieldException.
        throw new UnknownFieldException(index);
      } 
      z = false;
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // For an empty object seenMask is still 0, and the constructor throws MissingFieldException
    // naming the descriptor.
    return new Identifiers(seenMask, emailAddress);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    // One entry at index 0, matching the lone descriptor element.
    return new KSerializer[]{StringSerializer.INSTANCE};
  }
}
