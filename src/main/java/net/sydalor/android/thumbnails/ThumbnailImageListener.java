/*
 * Receives the outcome of one image request for a thumbnail URL: a success stores the Bitmap in
 * the manager's bitmaps map under that URL, where getThumbnail looks it up, and a failure is only
 * logged.
 */
package net.sydalor.android.thumbnails;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public final class ThumbnailImageListener implements Listener, ErrorListener {
    public final ThumbnailManager owner;
    public final String url;
    public ThumbnailImageListener(ThumbnailManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final ThumbnailManager of = this.owner;
        final String url = this.url;
        of.getClass();
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + url);
    }

    @Override
    public void onResponse(Object object) {

        Bitmap response = (Bitmap) object;

        final ThumbnailManager of = this.owner;
        final String url = this.url;

        // A later response for the same URL replaces the bitmap stored earlier.
        of.bitmaps.put(url, response);
    }

}
