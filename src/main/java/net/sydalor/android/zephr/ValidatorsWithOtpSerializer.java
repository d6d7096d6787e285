/*
 * Converts CreateAccountValidators to and from kotlinx.serialization formats under a two-element
 * descriptor, password and email_otp, both marked required. serialize writes the password and then
 * the emailOtpCode field. deserialize reads both keys in any order and tracks them in a bitmask.
 * It passes that mask, together with the two strings, to the CreateAccountValidators constructor.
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

public final class ValidatorsWithOtpSerializer implements GeneratedSerializer {
  public static final ValidatorsWithOtpSerializer INSTANCE = new ValidatorsWithOtpSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    // The count 2 must equal the two addElement calls that follow.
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
  public final void serialize(Encoder encoder, Object value) {
    CreateAccountValidators validators = (CreateAccountValidators) value;
    Intrinsics.checkNotNullParameter(validators, "value");
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    String password = validators.password;
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, password);
    output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, validators.emailOtpCode);
    output.endStructure(pluginGeneratedSerialDescriptor);
  }
  
  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
    String password = null;
    boolean z = true;
    int seenMask = 0;
    String emailOtp = null;
    while (z) {
      int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
      if (index != -1) {
        // Nested checks: index 0 falls through to the password branch below, index 1 reads
        // email_otp, and anything else throws UnknownFieldException.
        if (index != 0) {
          if (index != 1) {
            throw new UnknownFieldException(index);
          }
          emailOtp = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          // Bit 0x2 records email_otp and bit 0x1 records password. Input with both keys gives
          // seenMask = 0x3, while input with only the password gives 0x1.
          seenMask |= 0x2;
          continue;
        }
        password = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
        seenMask |= 0x1;
        continue;
      } 
      // Reached only when decodeElementIndex returns -1, ending the loop.
      z = false;
    } 
    input.endStructure(pluginGeneratedSerialDescriptor);
    // The constructor receives the mask and both strings; either string is null if its key never
    // appeared.
    return new CreateAccountValidators(seenMask, password, emailOtp);
  }
  
  @Override
  public final KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[2];
    // Both slots get StringSerializer, matching the two string elements at indexes 0 and 1.
    serializers[1] = serializers[0] = StringSerializer.INSTANCE;
    return serializers;
  }
}
