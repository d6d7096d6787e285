package com.ap.data;

import android.os.AsyncTask;

import com.ap.APUtils;
import com.ap.service.Logger;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that requests from the server a breaking news story
 * after it had been received the listeners breakingNewsReceived will be called
 * if any error occurs or no data is received it will fall to breakingNewsFailed
 */
public class BreakingNewsStoryTask extends AsyncTask<String, Void, ContentItem> {

    /**
     * used to pass the result to the main thread
     */
    private BreakingNewsStoryListener listener;


    /**
     * class constructor
     */
    public BreakingNewsStoryTask(BreakingNewsStoryListener listener) {
        this.listener = listener;
    }

    /**
     * in background requests for breaking news story, parses and returns it
     *
     * @return breakingNews story
     */
    @Override
    protected ContentItem doInBackground(String... apBaseUrl) {
        // Stays null on any download failure or non-200 status, and parse then returns null, which
        // leads to breakingNewsFailed.
        String responseString = null;

        try {

            String url = apBaseUrl[0];
            // Only the first parameter is used.
            if (url == null) {
                return null;
            }

            HttpGet request = new HttpGet(url);
            request.setHeader("Accept", "text/json");

            HttpClient httpclient = new DefaultHttpClient();
            httpclient.getParams().setParameter("http.useragent", APUtils.getHttpUserAgent());
            HttpResponse response = null;

            response = httpclient.execute(request);

            HttpEntity entity = response.getEntity();

            StatusLine statusLine = response.getStatusLine();
            try {

                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try {
                        response.getEntity().writeTo(out);
                        responseString = out.toString();
                    } finally {
                        out.close();
                    }
                } else {
                    // Non-200 bodies are closed unread.
                    response.getEntity().getContent().close();
                }
            } finally {
                // Runs on both the 200 and the non-200 path so the connection is released.
                entity.consumeContent();
            }

        } catch (Exception ex) {
            Logger.get(BreakingNewsStoryTask.class).d("Downloading breakings news story failed", ex);
        }

        // A JSONException or NumberFormatException is logged and gives null; any other runtime
        // error from parse is not caught here.
        try {
            return parse(responseString);
        } catch (JSONException e) {
            Logger.get(BreakingNewsStoryTask.class).d("Could not parse breaking news story", e);
        } catch (NumberFormatException e) {
            Logger.get(BreakingNewsStoryTask.class).d("Could not parse breaking news story", e);
        }

        return null;
    }

    /**
     * pass result to the main thread
     *
     * @param result breaking news story
     */
    @Override
    protected void onPostExecute(ContentItem result) {
        super.onPostExecute(result);
        // A null result covers every failure: bad URL, HTTP error, empty body, bad JSON or an
        // empty array.
        if (result != null) {

            listener.breakingNewsReceived(result);
        } else {
            listener.breakingNewsFailed();
        }
    }

    /**
     * Parses downloaded json string and returns ContentItem
     *
     * @param jsonStr downloaded json string
     * @return Content item object
     * @throws org.json.JSONException
     */
    public ContentItem parse(final String jsonStr) throws JSONException {
        if ((jsonStr == null) || (jsonStr.length() == 0)) {
            return null;
        }

        JSONObject rootObj = new JSONObject(jsonStr);
        // getJSONArray throws when the key is missing, so the null check below is only a guard.
        JSONArray array = rootObj.getJSONArray("breakingnewsstory");
        if (array == null) {
            return null;
        }

        ContentItem result = null;
        int resCount = array.length();
        // With an empty array the result is null, not an empty ContentItem.
        if (resCount > 0) {
            result = new ContentItem();
            JSONObject obj = null;
            String tmpStr = null;
            JSONArray arr = null;

			/* get first and only one element */
            for (int i = 0; i < resCount; i++) {
                // Only index 0 is read; the loop runs at most once.
                obj = array.getJSONObject(0);
                break;
            }

            if (obj != null) {

                // optString gives "" for a missing key, so the length checks leave absent fields
                // unset.
                tmpStr = obj.optString("content");
                if ((tmpStr != null) && (tmpStr.length() > 0)) {
                    result.setBody(tmpStr);
                }

                tmpStr = obj.optString("byLine");
                if ((tmpStr != null) && (tmpStr.length() > 0))
                    result.setCreator(tmpStr);

                tmpStr = obj.optString("pubDate");

                if ((tmpStr != null) && (tmpStr.length() > 0)) {
                    Date pubDate = BreakingNews.parseDateString(tmpStr);
                    result.setPubDate( pubDate);
                }

                // set title
                tmpStr = obj.optString("title");
                if ((tmpStr != null) && (tmpStr.length() > 0))
                    result.setTitle(tmpStr);

                // process the first element of the photo array
                arr = obj.optJSONArray("photo");
                if ((arr != null) && (arr.length() > 0)) {

                    MediaItem mediaItem = new MediaItem();

                    obj = arr.optJSONObject(0);
                    if (obj != null) {

                        tmpStr = obj.optString("caption");
                        if ((tmpStr != null) && (tmpStr.length() > 0))
                            mediaItem.setCaption(tmpStr);

                        JSONObject tmpObj = obj.optJSONObject("main");
                        if (tmpObj != null) {
                            tmpStr = tmpObj.optString("imageURL");
                            if ((tmpStr != null) && (tmpStr.length() > 0))
                                mediaItem.setUrl(tmpStr);

                            tmpStr = tmpObj.optString("imageType");
                            if ((tmpStr != null) && (tmpStr.length() > 0))
                                mediaItem.setMediaType(tmpStr);

                            tmpStr = tmpObj.optString("width");
                            // A width or height that is not a number throws NumberFormatException,
                            // which doInBackground catches and logs.
                            if ((tmpStr != null) && (tmpStr.length() > 0))
                                mediaItem.setWidth(Integer.valueOf(tmpStr));

                            tmpStr = tmpObj.optString("height");
                            if ((tmpStr != null) && (tmpStr.length() > 0))
                                mediaItem.setHeight(Integer.valueOf(tmpStr));
                        }

                        tmpObj = obj.optJSONObject("thumbnail");
                        if (tmpObj != null) {
                            tmpStr = tmpObj.optString("imageURL");
                            if ((tmpStr != null) && (tmpStr.length() > 0))
                                mediaItem.setThumbUrl(tmpStr);
                        }

                        // Added only when the first photo entry is an object; other entries are
                        // ignored.
                        result.getMediaItems().add(mediaItem);
                    }
                }
            }
        }

        return result;
    }
}
