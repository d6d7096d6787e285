// Stand-in for the unserved player SDK's public API: the app's DRM licence and provisioning
// requests, which the player hands to Media3's DRM session.
package com.jwplayer.pub.api.media.drm;

import android.os.Parcelable;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

public interface MediaDrmCallback extends Parcelable {
    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
}
