package com.ap.service.bitly;

import android.app.ProgressDialog;
import android.content.Context;

import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.utils.App;
import com.ap.utils.StaticMainThreadReference;

import java.io.InputStream;

import mnn.Android.R;

import org.apache.http.HttpResponse;

public class BitlyUtils {
	private final static Logger logger = new Logger(BitlyUtils.class);
	private static ProgressDialog progressDialog;

	/**
	 * Shortens a url using the bitly API, returns the original (longUrl) if the call to the bitly API fails.
	 * Do not call this method from the UI thread.
	 * @param longUrl The URL needing to be shortened. 
	 * @return Returns the short URL as returned by bitly, or the original (longUrl) if the call to the bitly API fails.
	 */
	public static String shorten(Context context, String longUrl) {
		// The dialog is shown and dismissed by posting to the main thread, since this method
		// blocks on the network and must run off it.
		showProgressDialog(context);

		String url = context.getString(R.string.bitly_url);
		url = WebService.addParameterToUrl(url, "version", context.getString(R.string.bitly_version));
		url = WebService.addParameterToUrl(url, "longUrl", longUrl);
		url = WebService.addParameterToUrl(url, "login", context.getString(R.string.bitly_login));
		url = WebService.addParameterToUrl(url, "apiKey", context.getString(R.string.bitly_api_key));
		url = WebService.addParameterToUrl(url, "format", "xml");

		HttpResponse httpResponse = null;
		try {
			httpResponse = WebService.sendGetRequest(context, url, false);
		} catch (Exception e) {
			App.e(BitlyUtils.class, e);
		}

		// Dismissal is posted before the response is read, so the dialog closes whether or not the
		// request succeeded.
		dismissProgressDialog();

		if (httpResponse != null) {
			InputStream in = null;
			try {
				in = WebService.getInputStream(httpResponse);
				// Every failure path falls back to the original URL, so callers always get a
				// usable link.
				if (in == null)
					return longUrl;
			} catch (Exception e) {
				App.e(BitlyUtils.class, e);
				return longUrl;
			}

			if (WebService.isSuccessfulResponse(url, httpResponse)) {
				try {
					String shortenUrl = BitlyParser.parse(in);
					// A response that parses but lacks "shortUrl" also yields the original URL.
					return shortenUrl != null ? shortenUrl : longUrl;
				} catch (Exception e) {
					App.e(BitlyUtils.class, e);
				}
			} else
				logger.e("Unsuccessful bitly shorten request");
		}
		return longUrl;
	}

	private static void showProgressDialog(final Context context) {
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			public void run() {
				final String mTitle = "bit.ly";
				final String mMsg = context.getString(R.string.shortening_url);
				setProgressDialog(ProgressDialog.show(context, mTitle, mMsg, false, false));
			}
		});
	}

	private static void dismissProgressDialog() {
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			public void run() {
				try {
					// If the dismiss runnable runs before the show runnable has stored a dialog,
					// the call fails and is only logged; the dialog is then left open.
					getProgressDialog().dismiss();
				} catch (Exception e) {
					App.e(getClass(), e);
				}
			}
		});
	}

	private static void setProgressDialog(ProgressDialog progressDialog) {
		BitlyUtils.progressDialog = progressDialog;
	}

	private static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

}
