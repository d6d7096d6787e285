/*
 * Common base for the share options: holds the item id and share type and passes the context and a
 * display title up to SettingsRunnable.
 */
package com.ap.widgets.sharing;

import android.content.Context;

import com.ap.widgets.settings.SettingsRunnable;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;

public abstract class ShareRunnable extends SettingsRunnable {
	/**********
	 * FIELDS *
	 **********/
	
	protected final String id;
	protected final ShareType shareType;

	
	/****************
	 * CONTRUCTORS *
	 ****************/
	
	public ShareRunnable(final Context context, final String title,
			final String id, final ShareType shareType) {
	    // Subclasses pass their menu label here as the title.
	    super(context, title);
		
		this.id = id;
		this.shareType = shareType;
	}
	
	
	/******************
	 * GETTER METHODS *
	 ******************/
	
	public String getId() {
		return id;
	}
		
	public ShareType getShareType() {
		return shareType;
	}

}
