package com.ap.data;

import com.ap.APUtils;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;

/**
 * Abstract base class for the tablet news list adapters.
 *
 */
public abstract class NewsListAdapterTabletBase extends NewsListAdapterBase {
	
	protected boolean isVideoGallery;
	
	public NewsListAdapterTabletBase(BaseActivity baseActivity, boolean savedContent, boolean localContent,
			String groupName, boolean isVideoGallery) {
		super(baseActivity, savedContent, localContent, groupName);

		this.isVideoGallery = isVideoGallery;
	}

	/**
	 * @return true, if this is a video gallery or the content item has a video available
	 */
	protected boolean isVideo(ContentItem item) {
		// A video gallery marks every item as video without checking its media; other lists ask
		// the item itself.
		return (isVideoGallery) ? true : APUtils.isVideoAvailable(item);
	}

}
