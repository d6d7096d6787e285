package com.garrotor.capi;

/*
 * The content SDK's saved media check (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers).
 */
class IsMediaSavedTask extends AbstractVerveTask<Boolean> {

    private final IsMediaSavedListener listener;
    private final String url;

    IsMediaSavedTask(IsMediaSavedListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public Boolean call() throws Exception {
        return getContentModel().isMediaSaved(url);
    }

    @Override
    void finishedSuccessfully(Boolean result) {
        listener.onIsMediaSaved(url, result != null && result);
    }

    @Override
    void failed(Exception cause) {
        listener.onIsMediaSaved(url, false);
    }
}
