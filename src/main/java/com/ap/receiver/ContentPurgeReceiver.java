/*
 * Purges content through ContentPurge on a background thread while the wake lock is held.
 */
package com.ap.receiver;

import android.content.Context;

import com.ap.service.block.content.purge.ContentPurge;

public class ContentPurgeReceiver extends AbstractLockingReceiver {

	@Override
	void runProcess(final Context context) {
		ContentPurge.purge(context);
	}

}
