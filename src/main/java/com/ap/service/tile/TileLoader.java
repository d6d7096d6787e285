/*
 * Fetches the raw tile feed over HTTP on a background thread and hands the body, or null on any
 * failure, to its listener on the UI thread. The constructor rejects a null or empty hierarchy
 * type. doInBackground builds the request URL, opens the connection and reads the whole body into
 * a string, and onPostExecute passes that result to the listener's tileResponseReceived.
 */
package com.ap.service.tile;

import android.content.Context;
import android.os.AsyncTask;

import com.ap.APApplication;
import com.ap.service.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TileLoader extends AsyncTask<Void, Void, String>{


    private TileLoaderListener listener;

    private String hierarchyType;
    private boolean isTablet;

    /**
     * Tile Loader as AsyncTask
     * @param listener listener to send tile response to
     * @param context not used
     * @param hierarchyType hierarchy type passed to the tile request
     * @param isTablet whether to request the tablet tile set
     */
	public TileLoader(TileLoaderListener listener, Context context, String hierarchyType, boolean isTablet) {
		super();
		if(hierarchyType != null && hierarchyType.length()>0){
			this.listener = listener;
            this.hierarchyType = hierarchyType;
		}else{
			throw new IllegalArgumentException("illegal hierarchyType value: "+hierarchyType);
		}

        this.isTablet = isTablet;
	}

    private static final String REQUEST_URL = "%s/rest/v1/tiles/get/%s?hierarchyType=%s";

	@Override
	protected String doInBackground(Void... params) {
        // For example, a tablet request for hierarchy type News gives
        // <base>/rest/v1/tiles/get/androidtablet?hierarchyType=News, where <base> is the
        // application's base URL.
        String url = String.format(REQUEST_URL,
                APApplication.getInstance().getApBaseUrl(),
                (isTablet ? "androidtablet" : "android"),
                hierarchyType);

		URL theUrl;

		try {
			theUrl = new URL(url);
		}
		catch (Exception e) {
			Logger.get(TileLoader.class).d("Invalid url", e);
			return null;
		}

		HttpURLConnection urlConnection;
		try{
			urlConnection = (HttpURLConnection) theUrl.openConnection();
		}catch (Exception e) {
			Logger.get(TileLoader.class).d("Could not open connection", e);
			return null;
		}

		InputStream content;

		try{
			content = new BufferedInputStream(urlConnection.getInputStream());
		}
		catch (Exception e) {
			Logger.get(TileLoader.class).d("Failed to open stream", e);
			return null;
		}
		byte[] bytes = new byte[1024];

		String strContents = "";

		try{
			int bytesRead = 0;
			// Each chunk of up to 1024 bytes is decoded with the platform default charset and
			// appended. A read error discards everything read so far and returns null.
			while ((bytesRead = content.read(bytes)) != -1) {
				strContents +=  new String(bytes, 0, bytesRead);
			}
		}
		catch (IOException e) {
			Logger.get(TileLoader.class).d("Could not read content", e);
			strContents = null;
		}

		return strContents;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(String response) {
        // A null response from any failed step arrives here as well, not through
        // tileResponseFailed, so the listener must treat null as a failed fetch.
        listener.tileResponseReceived(response);

		super.onPostExecute(response);
	}

	public interface TileLoaderListener{
		public void tileResponseReceived(String response);
		public void tileResponseFailed();
	}

}
