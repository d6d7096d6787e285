/*
 * Fetches breaking-news JSON over HTTP on a background thread, picks the first complete alert, and
 * reports it to the listener on the main thread. Download errors are logged and leave the response
 * string null, so parse returns null and the listener hears a failure. A non-200 status, an empty
 * body or having no complete entry ends the same way.
 */
package com.ap.data;

import android.os.AsyncTask;

import com.ap.APUtils;
import com.ap.service.Logger;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsAlertTask extends AsyncTask<String, Void, BreakingNews> {

	private BreakingNewsAlertListener listener;

	public BreakingNewsAlertTask(BreakingNewsAlertListener listener) {
		this.listener = listener;
	}

	@Override
	protected BreakingNews doInBackground(String... params) {
		BreakingNews result = null;
		String responseString = null;
		try {
			String url = params[0];
			// A null URL skips both download and parse and is reported as a failure.
			if(url == null) {
				return result;// null !!
			}
			HttpGet request = new HttpGet(url);
			request.setHeader("Accept", "text/json");
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(
					CoreProtocolPNames.USER_AGENT, APUtils.getHttpUserAgent());
			HttpResponse response = httpclient.execute(request);

			HttpEntity entity = response.getEntity();
			StatusLine statusLine = response.getStatusLine();

			try {
				// Only a 200 response is read. Any other status closes the content stream and
				// leaves responseString null.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					try {
						response.getEntity().writeTo(out);
						// The bytes are decoded with the platform default charset.
						responseString = out.toString();
					} finally {
						out.close();
					}
				} else {
					// Closes the connection.
					response.getEntity().getContent().close();
				}
			} finally {
				// Runs in both branches, releasing the entity whether or not the body was read.
				entity.consumeContent();
			}
		} catch (Exception e) {
			Logger.get(BreakingNewsAlertTask.class).d("Downloading breakings news failed", e);
		}
		// parse runs even after a failed download; a null responseString makes it return null
		// rather than throw.
		try {
			result = parse(responseString);
		} catch (JSONException e) {
			Logger.get(BreakingNewsAlertTask.class).d("Could not parse breaking news", e);
		}

		return result;
	}

	@Override
	protected void onPostExecute(BreakingNews result) {
		super.onPostExecute(result);
		if (result != null) {
			listener.breakingNewsAlertReceived(result);
		} else {
			listener.breakingNewsAlertFailed();
		}
	}

	public BreakingNews parse(String data) throws JSONException {
		if(null == data || data.length() == 0) {
			return null;
		}
		// If no entry is complete, null is returned and reported as a failure.
		BreakingNews result = null;

		JSONObject obj = new JSONObject(data);
		// getJSONArray throws JSONException when the key is missing or does not hold an array, and
		// that exception is logged as a parse failure.
		JSONArray array = obj.getJSONArray("breakingnewsitem");
		if (array != null) {
			int n = array.length();
			for (int i = 0; i < n; i++) {
				JSONObject bno = array.getJSONObject(i);
				if (bno != null) {
					String id = bno.optString("apbreakingnewsid");
					String type = bno.optString("apalerttype");
					String title = bno.optString("apbreakingnewstext");
					String createDate = bno.optString("apbreakingnewscreationdate");
					// optString returns "" for a missing key, so an entry lacking any of the four
					// fields is skipped and the next entry is tried.
					if (id.length() == 0 || type.length() == 0 || title.length() == 0  || createDate.length() == 0 ) {
						continue;
					} else {
						// first complete entry wins
						result = new BreakingNews(id, type, title, createDate);
						break;
					}
				}
			}

		}

		return result;

	}

}
