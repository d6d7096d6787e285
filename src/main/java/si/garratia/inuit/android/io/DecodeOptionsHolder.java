package si.garratia.inuit.android.io;

import android.graphics.BitmapFactory;

/**
 * The decode options of an image load (cancelable while it decodes). Missing from the tree;
 * written from its callers.
 */
public class DecodeOptionsHolder extends RequestOptions {
	public BitmapFactory.Options bitmapOptions;
}
