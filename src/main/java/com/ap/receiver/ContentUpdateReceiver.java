/*
 * Logs how many alarm firings this broadcast stands for, then runs the content update check under
 * the base class's wake lock.
 */
package com.ap.receiver;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.ap.service.Logger;
import com.ap.service.block.content.update.ContentUpdate;

public class ContentUpdateReceiver extends AbstractLockingReceiver {
	private static final Logger logger = new Logger(ContentUpdateReceiver.class);

    @Override
     public void onReceive(final Context context, Intent intent) {
		// The count defaults to 0 when the extra is absent.
		logger.i("Time to check if it is time to update the content. Accumulated alarm events: " + 
				 intent.getIntExtra(Intent.EXTRA_ALARM_COUNT, 0));

		// Without this call no wake lock is taken and checkForUpdate never runs.
		super.onReceive(context, intent);
    }

	@Override
	void runProcess(final Context context) {
		ContentUpdate.checkForUpdate(context);
	}

}
