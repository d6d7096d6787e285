/*
 * Downloads one image over HTTP on a background thread and, back on the main thread, puts it into
 * the media session metadata of the owning controller. doInBackground returns null for any bad
 * input, non-200 reply or IO failure, and onPostExecute still passes that null on. The owner is
 * held weakly and must be a MediaSessionController.
 */
package net.sydalor.android.ads9;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadata;
import android.os.AsyncTask;
import android.support.v4.media.MediaMetadataCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import net.sydalor.android.mediasession.MediaSessionController;
import net.sydalor.android.session.SessionHolder;
import net.sydalor.android.sessioncompat.SessionImpl;

public final class ArtworkLoaderTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Must be assigned before the task completes, since onPostExecute dereferences it without a
     * null check; its referent is cast to MediaSessionController.
     */
    public WeakReference<AdMarker> ownerRef;

    @Override
    public final Bitmap doInBackground(String[] urls) {
        // Exactly one non-null URL is required; zero, several or a null entry yield a null bitmap.
        if (urls.length != 1 || urls[0] == null) {
            return null;
        }
        URL url;
        try {
            url = new URL(urls[0]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection connection = null;
        BufferedInputStream stream = null;
        try {
            // The connection is wrapped by Firebase Performance for network monitoring before the
            // response code is read.
            connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Any status other than 200, redirects included, gives no bitmap.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            stream = new BufferedInputStream(connection.getInputStream());
            // BitmapFactory returns null when the bytes are not a decodable image, so a 200 reply
            // can still yield null.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, including the early return for a non-200 status,
            // disconnecting first and then closing the stream if it was opened.
            if (connection != null) {
                connection.disconnect();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // A cleared owner drops the result silently.
        if (this.ownerRef.get() != null) {
            MediaSessionController controller = (MediaSessionController) this.ownerRef.get();
            SessionHolder holder = controller.sessionHolder;
            // Without a session holder there is no session to update, so the bitmap is discarded.
            if (holder != null) {
                // The builder comes from the metadata provider for the holder's current item, and
                // the bitmap, possibly null, goes with the ART metadata key.
                android.support.v4.media.a metadataBuilder = controller.metadataProvider.getMetadataBuilder(holder.currentItem());
                metadataBuilder.a("android.media.metadata.ART", bitmap);
                SessionHolder currentHolder = controller.sessionHolder;
                // The new metadata is stored on the session implementation and also passed to the
                // platform session, after which the controller refreshes.
                MediaMetadataCompat metadata = new MediaMetadataCompat(metadataBuilder.a_4);
                SessionImpl impl = currentHolder.mediaSession.impl;
                impl.metadata = metadata;
                impl.session.setMetadata((MediaMetadata) metadata.getMediaMetadata());
                controller.refresh();
            }
        }
    }
}
