/*
 * Downloads a radar bitmap off the UI thread from the first URL passed to execute, then on the UI
 * thread puts it into the radar_image view inside a weakly held view and makes that view visible.
 */
package com.ap.service.weather;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.ap.service.block.media.MediaService;

import java.lang.ref.WeakReference;

import mnn.Android.R;

public class RadarDownloaderTask extends AsyncTask<String, Void, Bitmap> {

	private final WeakReference<View> radarTabReference;

	public RadarDownloaderTask(View view) {
		radarTabReference = new WeakReference<>(view);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		String radarImageUrl = params[0];
		return MediaService.downloadRadarBitmap(radarImageUrl);
	}

	@Override
	protected void onPostExecute(Bitmap weatherIcon) {
		// If the task reports cancelled here, the bitmap is dropped and the view is still shown,
		// with its image cleared.
		if (isCancelled()) {
			weatherIcon = null;
		}

		if (radarTabReference != null) {
			View view = radarTabReference.get();
			if (view != null) {
				ImageView radarImageView = (ImageView) view.findViewById(R.id.radar_image);
				radarImageView.setImageBitmap(weatherIcon);
				view.setVisibility(View.VISIBLE);
			}
		}
	}
}
