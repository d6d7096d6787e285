package com.garrotor.capi;

import java.util.List;

/** Receives saved media (Verve.getMedia) and full image paths (Verve.getFullImagePath). */
public interface MediaListener {

    void onMediaRecieved(List<MediaItem> media);

    void onMediaFailed(VerveError error);

    void onFullImagePathRecieved(String path);

    void onFullImagePathFailed(Exception cause);
}
