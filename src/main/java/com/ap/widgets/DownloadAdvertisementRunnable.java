/*
 * Wraps the advertisement download for one block in a Runnable, so the call can run on another
 * thread with the context and block captured at construction.
 */
package com.ap.widgets;

import android.content.Context;

import com.ap.model.Block;
import com.ap.service.advertisement.AdvertisementService;

public class DownloadAdvertisementRunnable implements Runnable {

	final private Context context;
	final private Block block;

	public DownloadAdvertisementRunnable(final Context context, final Block block) {
		this.context = context;
		this.block = block;
	}
	
	@Override
	public void run() {
		AdvertisementService.downloadAdvertisement(context, block);
	}

}
