/*
 * Holds a key format's variant and salt size, with value equality on both. create is the checked
 * way to build one and accepts only salt sizes 8 to 12 inclusive, while the constructor stores any
 * value it is given.
 */
package net.sydalor.android.ads4;

import java.security.GeneralSecurityException;
import java.util.Objects;

import net.sydalor.android.util.StringBuilders;

public final class AesGcmParameters extends KeyParameters {

    public final int saltSizeBytes;
    public final ParameterVariant variant;

    public AesGcmParameters(ParameterVariant variant, int saltSizeBytes) {
       this.variant = variant;
     this.saltSizeBytes = saltSizeBytes;
    }

   public static AesGcmParameters create(ParameterVariant variant, int saltSizeBytes) throws GeneralSecurityException {
        // Sizes of 7 or 13 throw GeneralSecurityException, while 8 and 12 pass.
        if (saltSizeBytes < 8 || saltSizeBytes > 12) {
          throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
       }
       return new AesGcmParameters(variant, saltSizeBytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
       // Hashes the class object together with the same variant and salt size that equals
       // compares, so equal objects hash alike.
       Object[] objArr = new Object[3];
       objArr[0] = AesGcmParameters.class;
       objArr[1] = this.variant;
        objArr[2] = Integer.valueOf(this.saltSizeBytes);
       return Objects.hash(objArr);
    }

    @Override // java.lang.Object
    public final String toString() {
     String str = this.variant.name;
         // Sizes the builder up front from the variant name and the number of digits in the salt
         // size.
         StringBuilder sb = new StringBuilder(str.length() + 48 + String.valueOf(this.saltSizeBytes).length() + 1);
        StringBuilders.appendParts(sb, "X-AES-GCM Parameters (variant: ", str, "salt_size_bytes: ", this.saltSizeBytes);
        sb.append(")");
       return sb.toString();
   }

    @Override
    public final boolean hasIdRequirement() {
       // Every variant except NO_PREFIX requires an id.
       return this.variant != ParameterVariant.NO_PREFIX;
   }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
      if (!(other instanceof AesGcmParameters)) {
          return false;
       }
       AesGcmParameters aesGcmParameters = (AesGcmParameters) other;
        // Variants are compared by reference.
        return aesGcmParameters.variant == this.variant && aesGcmParameters.saltSizeBytes == this.saltSizeBytes;
   }
}
