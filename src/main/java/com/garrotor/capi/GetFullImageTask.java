/*
 * Runs a full-image path lookup as a background task. call() asks the content model for the local
 * path of the image at url for the given width, and the callbacks pass the result or the error to
 * the MediaListener.
 */
package com.garrotor.capi;

public class GetFullImageTask extends AbstractVerveTask<String> {
    
    MediaListener listener;
    private String url;
    private int fullImageWidth;

    
    public GetFullImageTask(MediaListener listener, String url, int fullImageWidth){                        
        this.listener = listener;
        this.url = url;
        this.fullImageWidth = fullImageWidth;
    }
    
    @Override
    public void finishedSuccessfully(String result) {
        // A null path from call() is reported as a failure rather than a success.
        if(result != null)
            this.listener.onFullImagePathRecieved(result);
        else
            this.listener.onFullImagePathFailed(new Exception("Image path null"));
    }

    @Override
    public void failed(Exception cause) {
        this.listener.onFullImagePathFailed(cause);        
    }

    @Override
    public String call() throws Exception {
        ContentModel model = getContentModel();
        return model.getFullImagePath(url, fullImageWidth);        
    }
}
