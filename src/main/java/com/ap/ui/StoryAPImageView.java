/*
 * Image view that hands the cache file path of a loaded image request to the listener given at
 * construction, ignoring requests that have no cache file.
 */
package com.ap.ui;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

import si.garratia.inuit.android.io.ImageRequest;

public class StoryAPImageView extends ImageView
{
	private final Listener listener;

	public StoryAPImageView(final Context context, final Listener listener)
	{
		super(context);
		this.listener = listener;
	}

	public void onImageLoaded(final ImageRequest request)
	{
		final File cache = request.getFileCache();
		if( cache != null )
		{
			listener.onImageLoaded(cache.getAbsolutePath());
		}
	}

	public static interface Listener
	{
		public abstract void onImageLoaded(final String path);
	}
}
