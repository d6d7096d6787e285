/*
 * Each Media item is shown as an ImageView cropped to fill the scaled thumbnail size from
 * Settings, and its bitmap is loaded through MediaService every time a cell is bound.
 */
package com.ap.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ap.Settings;
import com.ap.model.Media;
import com.ap.service.block.media.MediaService;

import java.util.List;

/**
 * The saved photos as a grid of thumbnails (the ones kept on the device).
 */
public class SavedGalleryAdapter extends BaseAdapter {

	private final Context		context;
	private final List<Media>	media;

	public SavedGalleryAdapter(Context context, List<Media> media) {
		this.context = context;
		this.media = media;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
		return media == null ? 0 : media.size();
	}

	@Override
	public Object getItem(int position) {
		return media.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions, not items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; otherwise, as on first display, a new one is made.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		view.setLayoutParams(new AbsListView.LayoutParams(Settings.getScaledThumbnailWidth(context),
				Settings.getScaledThumbnailHeight(context)));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Loads on the thread calling getView, the UI thread for an adapter, on every bind, since
		// nothing here caches the bitmap.
		Bitmap thumbnail = MediaService.loadThumbnail(context, media.get(position));
		view.setImageBitmap(thumbnail);
		return view;
	}
}
