/*
 * A metadata frame that carries raw bytes; it equals another only when both are exactly this class
 * with the same id and the same byte contents.
 */
package net.sydalor.android.ads4;

import java.util.Arrays;

public final class BinaryFrame extends MetadataFrame {
   public final byte[] bytes;

    public BinaryFrame(String id, byte[] data) {
        super(id);
        this.bytes = data;
   }

   @Override
   public final boolean equals(Object other) {
       if (this == other) {
           return true;
       }
        if (other != null) {
            if (BinaryFrame.class == other.getClass()) {
                BinaryFrame frame = (BinaryFrame) other;
                if (id.equals(frame.id) && Arrays.equals(this.bytes, frame.bytes)) {
                  return true;
               }
                return false;
            } return false;
        } return false;
    }

   @Override
   public final int hashCode() {
        int hashCode = id.hashCode();
        // Mixes the id and the array contents the same way equals compares them: (idHash + 527) *
        // 31 + arrayHash.
        return Arrays.hashCode(this.bytes) + ((hashCode + 527) * 31);
    }
}
