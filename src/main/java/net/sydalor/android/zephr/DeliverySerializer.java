package net.sydalor.android.zephr;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import net.sydalor.android.internal.ComponentLock;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.json.ContextAttached;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for Delivery. All four elements are required, and indices 0 to 3 map to seen1 bits
 * 0x1 to 0x8.
 */
public final class DeliverySerializer implements ComponentLock {
  public static final DeliverySerializer INSTANCE = new DeliverySerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    // The element order here fixes the indices used by serialize, deserialize and
    // childSerializers.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.base.Delivery", INSTANCE, 4);
    pluginGeneratedSerialDescriptor.addElement("method", false);
    pluginGeneratedSerialDescriptor.addElement("destination", false);
    pluginGeneratedSerialDescriptor.addElement("action", false);
    pluginGeneratedSerialDescriptor.addElement("redirect", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(ContextAttached encoder, Object value) {
    Delivery delivery = (Delivery) value;
    Intrinsics.checkNotNullParameter(delivery, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    // All four strings are written unconditionally, because none of the elements has a default.
    String str = delivery.method;
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 0, str);
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 1, delivery.destination);
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 2, delivery.action);
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 3, delivery.redirect);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    // Bits record which elements were read. An element that is absent leaves its bit clear, and
    // the Delivery constructor then rejects the input.
    int seen1 = 0;
    String method = null;
    String destination = null;
    String action = null;
    String redirect = null;
    boolean reading = true;
    while (reading) {
      int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      // -1 ends the loop. Repeated indices overwrite the earlier value and set the same bit again.
      if (index == -1) {
        reading = false;
      } else if (index == 0) {
        method = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
        seen1 |= 0x1;
      } else if (index == 1) {
        destination = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
        seen1 |= 0x2;
      } else if (index == 2) {
        action = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
        seen1 |= 0x4;
      } else if (index == 3) {
        redirect = input.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
        seen1 |= 0x8;
      } else {
        // Any index not declared in the descriptor aborts decoding.
        throw new UnknownFieldException(index);
      } 
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // Argument order differs from the other models: method comes before the mask.
    return new Delivery(method, seen1, destination, action, redirect);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[4];
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    serializers[0] = stringSerializer;
    serializers[1] = stringSerializer;
    serializers[2] = stringSerializer;
    serializers[3] = stringSerializer;
    return serializers;
  }
}
