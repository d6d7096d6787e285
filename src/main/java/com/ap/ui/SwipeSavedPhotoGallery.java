/*
 * Gallery screen that removes an item, then closes with DELETE_CODE as its result.
 */
package com.ap.ui;

import com.ap.ui.swipegallery.SwipePhotoGallery;

public class SwipeSavedPhotoGallery extends SwipePhotoGallery {
	public static final int DELETE_CODE = 666;

	@Override
	public void onRemoveItem(int index) {
		super.onRemoveItem(index);
		setResult(DELETE_CODE);
		finish();
	}
}
