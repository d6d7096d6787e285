/*
 * Queues a page-view record as a superbus command; when the command runs, callCommand hands the
 * stored string to the shared PageViewHelper for the given context.
 */
package com.ap.service.command;

import android.content.Context;

import co.touchlab.android.superbus.Command;
import co.touchlab.android.superbus.PermanentException;
import co.touchlab.android.superbus.TransientException;

import com.ap.service.store.helpers.PageViewHelper;

public class AddPageViewCommand extends Command {
    
    public AddPageViewCommand(String record) {
        this.record = record;
    }

    private String record;
    
    @Override
    public String logSummary() {
        return AddPageViewCommand.class.getSimpleName() + " {" + record + "}";
    }

    @Override
    public boolean same(Command command) {
        // Reports no match for any command, even another page view with an identical record.
        return false;
    }

    @Override
    public Command copy() {
        return new AddPageViewCommand(record);
    }

    @Override
    public void callCommand(Context context) throws TransientException, PermanentException {
        PageViewHelper pageViewHelper = PageViewHelper.getInstance(context);
        pageViewHelper.add(record, context);
    }
}
