/*
 * Adds a click-signal string to an ad click URI. appendClickSignals gets the string from the
 * helper's signals, passing the context, view, activity and a query parameter read from the URI,
 * then hands it to appendMsParameter. That method splices the text into either a
 * semicolon-delimited path or the query string. Both methods turn an UnsupportedOperationException
 * into zzbbe.
 */
package net.sydalor.android.ads4;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzbbe;

public final class ClickUrlAppender {
    public final ClickSignalHelper signalSource;

    public ClickUrlAppender(ClickSignalHelper signalSource) {
        this.signalSource = signalSource;
    }

    public final Uri appendClickSignals(Uri uri, Context context, View view, Activity activity) throws zzbbe {
        try {
            return appendMsParameter(uri, this.signalSource.signals.getClickSignals(context, uri.getQueryParameter(""), view, activity));
        } catch (UnsupportedOperationException e) {
            throw new zzbbe("Provided Uri is not in a valid state");
        }
    }

    public static final Uri appendMsParameter(Uri uri, String str) throws zzbbe {
        try {
            boolean isDoubleClick = false;
            // A NullPointerException while reading host or path leaves the URI on the query-string
            // route.
            try {
                String host = uri.getHost();
                String path = uri.getPath();
                // Only a URI on the ad.doubleclick.net host whose path contains a semicolon takes
                // the path-splicing route.
                if (host != null && host.equals("ad.doubleclick.net") && path != null && path.contains(";")) {
                    isDoubleClick = true;
                }
            } catch (NullPointerException e) {
            }
            if (isDoubleClick) {
                String uriString = uri.toString();
                if (!uriString.contains("")) {
                    // When ';adurl' is present, the text and a ';' go right after that semicolon,
                    // so adurl stays the last path parameter.
                    int adUrlIndex = uriString.indexOf(";adurl");
                    if (adUrlIndex != -1) {
                        int insertAt = adUrlIndex + 1;
                        return Uri.parse(uriString.substring(0, insertAt) + "" + str + ";" + uriString.substring(insertAt, uriString.length()));
                    }
                    // Without adurl, the text goes at the end of the encoded path, before any
                    // query or fragment. indexOf finds the first occurrence of that path in the
                    // full string.
                    String encodedPath = uri.getEncodedPath();
                    if (encodedPath != null) {
                        int pathIndex = uriString.indexOf(encodedPath);
                        return Uri.parse(uriString.substring(0, encodedPath.length() + pathIndex) + "" + str + ";" + uriString.substring(pathIndex + encodedPath.length(), uriString.length()));
                    }
                    // With no encoded path, this exception is caught below and rethrown as zzbbe.
                    throw new UnsupportedOperationException();
                }
                throw new zzbbe("Parameter already exists: dc_ms");
            }
            // Insertion happens only when the checked query parameter is absent. Otherwise zzbbe
            // is thrown.
            if (uri.getQueryParameter("") == null) {
                String uriString = uri.toString();
                // The text goes before the first '&adurl', or failing that '?adurl', so adurl
                // stays last. For example, a match at index 20 gives insertAt 21, just after the
                // '&' or '?'.
                int adUrlIndex = uriString.indexOf("&adurl");
                if (adUrlIndex == -1) {
                    adUrlIndex = uriString.indexOf("?adurl");
                }
                if (adUrlIndex != -1) {
                    int insertAt = adUrlIndex + 1;
                    return Uri.parse(uriString.substring(0, insertAt) + "" + str + "&" + uriString.substring(insertAt, uriString.length()));
                }
                // Without adurl, the value is appended as an ordinary query parameter.
                return uri.buildUpon().appendQueryParameter("", str).build();
            }
            throw new zzbbe("Query parameter already exists: ms");
        } catch (UnsupportedOperationException e) {
            throw new zzbbe("Provided Uri is not in a valid state");
        }
    }
}
