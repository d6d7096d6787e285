/*
 * Converts Validators to and from kotlinx.serialization formats using a one-element descriptor
 * that holds a required password string. serialize writes the password at index 0. deserialize
 * reads elements until the decoder signals the end and notes whether password appeared. It then
 * builds Validators through the constructor that checks that flag.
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

public final class ValidatorsSerializer implements GeneratedSerializer {
  public static final ValidatorsSerializer INSTANCE = new ValidatorsSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.base.Validators", INSTANCE, 1);
    pluginGeneratedSerialDescriptor.addElement("password", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(Encoder encoder, Object value) {
    Validators validators = (Validators) value;
    Intrinsics.checkNotNullParameter(validators, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    String str = validators.password;
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, str);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    boolean z = true;
    int seen1 = 0;
    String password = null;
    while (z) {
      // A value of -1 means the structure is exhausted; z turns false and the loop ends.
      int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      if (index != -1) {
        if (index == 0) {
          password = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
          // Only one element exists, so setting seen1 to 1 marks it read; a repeated password key
          // keeps the last value.
          seen1 = 1;
          continue;
        } 
        // Indices other than 0 are rejected with UnknownFieldException.
        throw new UnknownFieldException(index);
      } 
      z = false;
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // If no password was decoded, seen1 stays 0 and the Validators constructor throws
    // MissingFieldException.
    return new Validators(seen1, password);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    // A single StringSerializer matches element 0 of the descriptor.
    return new KSerializer[]{StringSerializer.INSTANCE};
  }
}
