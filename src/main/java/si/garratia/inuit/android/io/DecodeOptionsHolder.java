package si.garratia.inuit.android.io;

import android.graphics.BitmapFactory;

/**
 * State of one image decoding: the decoder options, whose cancel flag stops a running decode.
 */
public class DecodeOptionsHolder extends RequestOptions {
    public BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
}
