/*
 * Runs commands through a Superbus service without keeping them in storage. The three storage
 * hooks do nothing, so no queued command is reloaded at startup. startMe puts the command in the
 * intent under "SERVICE_COMMAND" and starts the service.
 */
package com.ap.service;

import android.content.Context;
import android.content.Intent;

import co.touchlab.android.superbus.Command;
import co.touchlab.android.superbus.StorageException;
import co.touchlab.android.superbus.SuperbusService;

import com.ap.utils.App;

import java.util.List;

public class CommandProcessorService extends SuperbusService {

    // commands are not persisted
    @Override
    public void addCommandToStorage(Command cmd) throws StorageException {
    }

    @Override
    public void loadCommandsOnStartup(List<Command> queue) throws StorageException {
    }

    @Override
    public void removeCommandFromStorage(Command cmd, boolean successful) throws StorageException {
    }

    public static void startMe(Context c, Command sc) {
        // Logs the command's class name and summary before the service is started.
        App.i(CommandProcessorService.class, sc.getClass().getSimpleName() + "   " + sc.logSummary());

        Intent i = new Intent(c, CommandProcessorService.class);
        if (sc != null)
            i.putExtra("SERVICE_COMMAND", sc);

        c.startService(i);
    }

}
