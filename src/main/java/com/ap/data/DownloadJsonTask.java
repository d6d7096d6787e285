package com.ap.data;

import android.os.AsyncTask;

import com.ap.service.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 *
 * Task for downloading, parsing and converting json data to java objects
 *
 * @param <T> type of object that is to be created via parsing json.
 */

public class DownloadJsonTask<T> extends AsyncTask<Object, Void, T> {

    /**
     * onSucces gets the parsed object; onFailed gets the error caught in doInBackground, or null
     * when the download worked but gave no object.
     */
    public interface DownloadJsonListener<T> {
        public void  onSucces(T data);
        public void  onFailed(Throwable error);
    }

    private String url;
    private Class<T> clazz;
    private Throwable error;
    private DownloadJsonListener<T> listener;

    /**
     * Constructor that initializes the task fields.
     *
     * @param url is the path to the resource that will be downloaded
     * @param clazz class of the object the json is parsed into
     * @param listener a {@link com.ap.data.DownloadJsonTask.DownloadJsonListener} that will be fired with success object or error
     */
    public DownloadJsonTask(String url, Class<T> clazz, DownloadJsonListener<T> listener){
        this.url = url;
        this.clazz = clazz;
        this.listener = listener;
    }

    /**
     * Instantiates request that will make url http request
     *
     * @return {@link com.ap.data.HttpRequest }
     */
    protected HttpRequest createHttpRequest(){
        // Subclasses can override this to use another HttpRequest.
        return new HttpGetRequest();
    }

    @Override
    protected T doInBackground(Object... params) {

        T data = null;

        // Download and parse errors are both caught, so the task always reaches onPostExecute.
        try {
            String responseContent = createHttpRequest().get(url);
            data = parse(responseContent);

        } catch (Exception e) {
            Logger.debug("Downloading " + url + " failed: " + e.toString());
            error = e;
        }
        return data;

    }

    /**
     * Parses the string into objects of type T
     *
     * @param responseContent downloaded json string
     * @return instance of type T
     * @throws JsonSyntaxException
     */
    protected T parse(String responseContent) throws JsonSyntaxException {
        Gson gson = new GsonBuilder()
                .create();
        // Gson returns null for empty input, which is then reported as a failure with a null
        // error.
        return gson.fromJson(responseContent, clazz);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        // With no listener the result is dropped.
        if(listener != null){
            if(result == null){
                listener.onFailed(error);
            }
            else{
                listener.onSucces(result);
            }
        }
    }
}
