/*
 * Downloads an image in the background into the app cache directory and hands its file Uri to a
 * ShareAttachmentListener on the UI thread. doInBackground sizes the request to half the screen
 * width and names the file from the current time and the mime type. It also deletes the file
 * recorded for the previous share, so only the latest is kept. Any failure yields a null Uri,
 * which onPostExecute turns into attachmentFailed; a cancelled task reports nothing.
 */
package com.ap.data;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.ap.APUtils;
import com.ap.SettingsManager;
import com.ap.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class ShareAttachmentTask extends AsyncTask<String, Void, Uri> {

	private BaseActivity baseActivity;
	/**
	 * Sent as the Accept header and also the source of the file extension, taken as the text after
	 * the first slash.
	 */
	private String mimeType;
	private ShareAttachmentListener listener;

	public ShareAttachmentTask(BaseActivity baseActivity, String mimetype, ShareAttachmentListener listener){
		this.baseActivity = baseActivity;
		this.mimeType = mimetype;
		this.listener = listener;
	}

	@Override
	protected Uri doInBackground(String... url) {
		File imageFile = null;
		try{
			DisplayMetrics displaymetrics = new DisplayMetrics();
			baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int dispWidth = displaymetrics.widthPixels;

			if (url[0] == null) {
				return null;
			}
			// The URL must already carry a query string, since parameters are appended with "&";
			// for example, a 1080-pixel-wide display asks for width=540.
			final String imageUrl = String.format("%s&width=%d&crop=false", url[0], dispWidth /2);

			HttpGet req = new HttpGet(imageUrl);
			req.setHeader("Accept", mimeType);
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, APUtils.getHttpUserAgent());
			HttpResponse resp = httpclient.execute(req);

			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// For example, mime type "image/jpeg" gives a name like AP_<millis>.jpeg; without
				// a slash no extension is added.
				StringBuffer imageName = new StringBuffer("AP_" + System.currentTimeMillis());
				// grab image file extension from mimeType
				int slashIndex = mimeType.indexOf("/");
				if (slashIndex != -1) {
					String imageFileExtension = mimeType.substring(slashIndex + 1);
					imageName.append(".");
					imageName.append(imageFileExtension);
				}

				// remove old share image first
				String lastSharedImagename = SettingsManager.getLastSharedImagename(baseActivity);
				// The new name is recorded before the old file is deleted and before the download,
				// so the setting names the file being written even if writing then fails.
				SettingsManager.setLastSharedImagename(baseActivity, imageName.toString());
				if (lastSharedImagename != null) {
					File oldSharedImage = new File(baseActivity.getCacheDir(), lastSharedImagename);
					if (oldSharedImage.exists()) {
						oldSharedImage.delete();
					}
				}
				
				imageFile = new File(baseActivity.getCacheDir(), imageName.toString());
				FileOutputStream fout= null;
				try {
					if (imageFile.exists()) {
						imageFile.delete();
					}
					imageFile.createNewFile();
					fout = new FileOutputStream(imageFile);
					resp.getEntity().writeTo(fout);
				} catch (Exception e) {
					// Null here makes the check below return null, which reports failure.
					imageFile = null;
				} finally {
					fout.close();
				}
			} else {
				// Closing the content releases the connection when the response body is not used.
				resp.getEntity().getContent().close();
			}

			if (imageFile == null) {
				return null;
			}
		} catch (Exception e) {
			return null;
		}

		// Readable by everyone rather than only the owner, so other apps given this Uri can read
		// the file.
		imageFile.setReadable(true, false);
		return Uri.fromFile(imageFile);
	}

	@Override
	protected void onPostExecute(Uri result) {
		super.onPostExecute(result);
		if(!isCancelled()){
			if(result != null){
				this.listener.attachmentSuccess(result);
			}else{
				this.listener.attachmentFailed();
			}
		}
	}

}
