/*
 * Request that inherits a Bundle of extras and adds one URI, null until set.
 */
package net.sydalor.android.creators;

import android.net.Uri;

public final class UriRequest extends BaseExtras {
    public Uri uri;
}
