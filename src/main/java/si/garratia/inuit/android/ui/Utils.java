package si.garratia.inuit.android.ui;

import android.content.Context;
import android.util.TypedValue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the views and the caches.
 */
public class Utils {

    /**
     * Hash of a text that can be used as a file name (hex digits of its MD5).
     */
    public static String createHash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    /**
     * Converts density independent pixels to pixels of this device.
     */
    public static int pixFromDip(int dip, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Converts pixels of this device to density independent pixels.
     */
    public static int dipFromPix(int pix, Context context) {
        return Math.round(pix / context.getResources().getDisplayMetrics().density);
    }
}
