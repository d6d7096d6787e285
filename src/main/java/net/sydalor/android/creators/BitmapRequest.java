/*
 * Request that inherits a Bundle of extras and adds a title, URI, bitmap and loaded flag.
 */
package net.sydalor.android.creators;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapRequest extends BaseExtras {
    public String title;
    public Uri uri;
    public Bitmap bitmap;
    public boolean isLoaded;
}
