/*
 * Bridges the media3 DRM callback interface to a JW Player DRM callback, so media3 provisioning
 * and license requests are answered by the JW Player implementation. Both request methods take the
 * same path: notify the DrmListener, delegate to the JW callback, then wrap the returned bytes in
 * a media3 Response.
 */
package net.sydalor.android.jwplayer;

import android.net.Uri;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.Collections;
import java.util.UUID;

import net.sydalor.android.datasource.TransferInfo;
import net.sydalor.android.drm.DrmListener;

public final class DrmCallbackAdapter implements MediaDrmCallback {

    public final com.jwplayer.pub.api.media.drm.MediaDrmCallback jwDrmCallback;
    public final DrmListener drmListener;

    public DrmCallbackAdapter(com.jwplayer.pub.api.media.drm.MediaDrmCallback jwDrmCallback, DrmListener drmListener) {
        this.jwDrmCallback = jwDrmCallback;
        this.drmListener = drmListener;
    }

    @Override
    public final MediaDrmCallback.Response executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        request.getData();
        // The listener is told about the request before the delegate runs, so it fires even when
        // the delegate then throws.
        drmListener.onRequest();

        try {
            byte[] result = jwDrmCallback.executeProvisionRequest(uuid, request);
            return new MediaDrmCallback.Response(result);
        } catch (Exception e) {
            // Any exception from the delegate, checked or unchecked, is rethrown as the media3
            // exception type with an empty Uri, no response headers and zero bytes loaded, keeping
            // the original as the cause.
            throw new MediaDrmCallbackException(
                    new TransferInfo(Uri.EMPTY),
                    Uri.EMPTY,
                    Collections.emptyMap(),
                    0L,
                    e
            );
        }
    }

    @Override
    public final MediaDrmCallback.Response executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
        request.getData();
        drmListener.onRequest();

        try {
            byte[] result = jwDrmCallback.executeKeyRequest(uuid, request);
            return new MediaDrmCallback.Response(result);
        } catch (Exception e) {
            // Same wrapping as for provisioning requests.
            throw new MediaDrmCallbackException(
                    new TransferInfo(Uri.EMPTY),
                    Uri.EMPTY,
                    Collections.emptyMap(),
                    0L,
                    e
            );
        }
    }
}
