package com.garrotor.capi;

import java.util.ArrayList;
import java.util.List;

/*
 * The content SDK's saved media list (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the saved
 * pictures, or the saved videos.
 */
class GetMediaTask extends AbstractVerveTask<List<MediaItem>> {

    private final MediaListener listener;
    private final boolean images;

    GetMediaTask(MediaListener listener, boolean images) {
        this.listener = listener;
        this.images = images;
    }

    @Override
    public List<MediaItem> call() throws Exception {
        List<MediaItem> result = new ArrayList<MediaItem>();
        for (MediaItem item : getContentModel().getAllMediaItems(true)) {
            String type = item.getMediaType();
            boolean video = type != null && type.startsWith("video");
            if (video != images) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    void finishedSuccessfully(List<MediaItem> result) {
        listener.onMediaRecieved(result);
    }

    @Override
    void failed(Exception cause) {
        listener.onMediaFailed(VerveError.createFromException(cause));
    }
}
