/*
 * Stores the last resume time through a superbus command. The time is fixed when the command is
 * built, kept by copy and shown in logSummary, and callCommand passes it to
 * SessionService.setLastResumeFromCommand.
 */
package com.ap.service.command;

import android.content.Context;

import co.touchlab.android.superbus.Command;
import co.touchlab.android.superbus.PermanentException;
import co.touchlab.android.superbus.TransientException;

import com.ap.service.SessionService;

public class SetLastResumeTimeCommand extends Command{
    
    private long time;

    public SetLastResumeTimeCommand(long time) {
        this.time = time;
    }

    @Override
    public String logSummary() {
        return getClass().getSimpleName() + "-" +time;
    }

    @Override
    public boolean same(Command command) {
        return false;
    }

    @Override
    public Command copy() {
        return new SetLastResumeTimeCommand(time);
    }

    @Override
    public void callCommand(Context context) throws TransientException, PermanentException {
        SessionService.setLastResumeFromCommand(context, time);
    }
}
