/*
 * Takes no wake lock of its own; it only hands a PurgeMediaCommand to CommandProcessorService,
 * which does the purge.
 */
package com.ap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ap.service.CommandProcessorService;
import com.ap.service.command.PurgeMediaCommand;

public class ThumbnailPurgeReceiver extends BroadcastReceiver {
    @Override
     public void onReceive(final Context context, Intent intent) {
		CommandProcessorService.startMe(context, new PurgeMediaCommand());
    }

}
