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
 * Serializer for the ValidatorsWithOtp descriptor, whose values are CreateAccountValidators
 * objects. password (bit 0x1) and email_otp (bit 0x2) are both required.
 */
public final class ValidatorsWithOtpSerializer implements ComponentLock {
  public static final ValidatorsWithOtpSerializer INSTANCE = new ValidatorsWithOtpSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.base.ValidatorsWithOtp", INSTANCE, 2);
    pluginGeneratedSerialDescriptor.addElement("password", false);
    pluginGeneratedSerialDescriptor.addElement("email_otp", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }
  
  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public final void serialize(ContextAttached encoder, Object value) {
    // A value of any other type fails at this cast.
    CreateAccountValidators validators = (CreateAccountValidators) value;
    Intrinsics.checkNotNullParameter(validators, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    String str1 = validators.password;
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 0, str1);
    ((ContextAttached)output).encodeStringElement(pluginGeneratedSerialDescriptor, 1, validators.emailOtp);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    String password = null;
    boolean z = true;
    int i1 = 0;
    String emailOtp = null;
    while (z) {
      int i2 = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      if (i2 != -1) {
        // Index 1 is handled before index 0 here, but each still sets only its own bit.
        if (i2 != 0) {
          if (i2 != 1) {
            throw new UnknownFieldException(i2);
          }
          emailOtp = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          i1 |= 0x2;
          continue;
        }
        password = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
        i1 |= 0x1;
        continue;
      } 
      z = false;
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // Missing fields are detected by the constructor from the mask, which must have both bits set
    // (0x3).
    return new CreateAccountValidators(i1, password, emailOtp);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[2];
    // Both elements are plain strings, so one instance fills both slots.
    serializers[1] = serializers[0] = StringSerializer.INSTANCE;
    return serializers;
  }
}
