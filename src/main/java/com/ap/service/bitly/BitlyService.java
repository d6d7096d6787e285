/*
 * Shortens a URL through the bit.ly API by building a GET query from string resources, sending it
 * through WebService and parsing the XML reply with BitlyParser, returning the original URL when
 * the request fails, is unsuccessful or cannot be parsed. While the request runs, a progress
 * dialog is shown and then dismissed on the main activity's UI thread, with the dialog kept in a
 * shared static field.
 */
package com.ap.service.bitly;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.WebService;

import java.io.InputStream;

import mnn.Android.R;

import org.apache.http.HttpResponse;

public class BitlyService {

	/**
	 * Written only by the posted show runnable and read by the dismiss runnable, so one dialog
	 * slot is shared by all calls.
	 */
	private static ProgressDialog progressDialog;
	
	private final static Logger logger = new Logger(BitlyService.class);

	public static String shorten(Context context, String longURL) {

		showProgressDialog(context);

		// Fallback result: stays the long URL unless a non-null short URL is parsed.
		String resultUrl = longURL;

		String uri = context.getString(R.string.bitly_url);

		uri = WebService.addParameterToUrl(uri, "version", context.getString(R.string.bitly_version));
		uri = WebService.addParameterToUrl(uri, "longUrl", longURL);
		uri = WebService.addParameterToUrl(uri, "login", context.getString(R.string.bitly_login));
		uri = WebService.addParameterToUrl(uri, "apiKey", context.getString(R.string.bitly_api_key));
		uri = WebService.addParameterToUrl(uri, "format", "xml");

		HttpResponse response = null;

		try {
			response = WebService.sendGetRequest(context, uri, false);
		} catch (Exception e) {
			logger.e("couldn't shorten URL!!!");
		}

		// Dismissal is posted before the body is read, whether or not the request produced a
		// response.
		dismissProgressDialog();
		
		if (response != null) {
			InputStream in;
			
			try {
				in = WebService.getInputStream(response);

				if (in == null)
					return resultUrl;
			
			} catch (Exception e) {
				logger.e(e.getMessage());
				return resultUrl;
			}
			
			if (WebService.isSuccessfulResponse(uri, response)) {
				try {
					String shortUrl = BitlyParser.parse(in);
	
					if (shortUrl != null) {
						resultUrl = shortUrl;
					}			
				} catch (Exception e) {
					logger.e("Error parsing bitly shorten response: "+e.getMessage());
				}
			} else {
				logger.e("Unsuccessful bitly shorten request");
			}
		}
	
		return resultUrl;
	}

	private static void showProgressDialog(final Context context) {
		// Without a main activity no dialog is shown, and dismissal is skipped the same way.
		Activity activity = BackgroundContextService.getMainActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {			
				@Override
				public void run() {
					// The last argument makes the dialog impossible for the user to cancel.
					setProgressDialog(ProgressDialog.show(context,"bit.ly", context.getString(R.string.shortening_url), false, false));
				}
			});		
		}
	}
		
	private static void dismissProgressDialog() {
		Activity activity = BackgroundContextService.getMainActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override	
				public void run() {
					getProgressDialog().dismiss();
				}
			});
		}
	}
	
	private static void setProgressDialog(ProgressDialog progressDialog) {
		BitlyService.progressDialog = progressDialog;
	}
	
	private static ProgressDialog getProgressDialog() {
		return progressDialog;
	}
}
