/*
 * A gallery that reacts to the end of a video by advancing one page, or by finishing on the last
 * page, and ignores all other player callbacks; its createIntent stores the media list the same
 * way as the parent's but always opens this class.
 */
package com.ap.ui.swipegallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.ap.APApplication;
import com.ap.Enums;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.util.List;

import si.garratia.inuit.android.ui.videoplayer.VideoPlayerListener;

/**
 * Gallery that moves to the next item when a video ends and closes after the last one.
 */
public class SwipePhotoGalleryAutoPlay extends SwipePhotoGallery implements VideoPlayerListener {
	
	public static Intent createIntent(Context fromContext, List<Pair<ContentItem, MediaItem>> mediaItems, int current_index, SwipePhotoGalleryType swipeType)
	{
		((APApplication)((Activity)fromContext).getApplication()).setGalleryTextVisible(true);
		((APApplication)((Activity)fromContext).getApplication()).setMediaItems(mediaItems);
		Intent intent = new Intent(fromContext, SwipePhotoGalleryAutoPlay.class);
		intent.putExtra(Enums.AppIntent.SWIPE_GALLERY_CURRENT_INDEX.toString(), current_index);
		intent.putExtra(SwipePhotoGallery.INTENT_SWIPE_GALLERY_TYPE, swipeType.name());
		return intent;
	}
	
	@Override
	public void onVideoPlayEnd() {
		// The test uses the size of the full stored list, not the adapter count. With three stored
		// items, the activity finishes when the video on page 2 ends.
		if(getViewPager().getCurrentItem()+1 == application.getMediaItems().size())
			finish();
		else 
			getViewPager().setCurrentItem(getViewPager().getCurrentItem()+1);
	}

	@Override
	public void onError(String errorDescription) {}

	@Override
	public void onVideoEnterPlayMode() {}

	@Override
	public void onVideoStartLoading() {}

	@Override
	public void onVideoPrepared() {}

	@Override
	public void onBufferingStart() {}

	@Override
	public void onBufferingEnd() {}

	@Override
	public void onVideoPaused() {}

	@Override
	public void onVideoResumed(boolean startedVideo) {}

}
