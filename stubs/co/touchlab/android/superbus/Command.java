package co.touchlab.android.superbus;

import android.content.Context;

import java.io.Serializable;

/*
 * Small replacement for Touchlab's Superbus command (co.touchlab.android.superbus; not served):
 * a unit of background work that SuperbusService runs in order.
 */
public abstract class Command implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract String logSummary();

    /** Whether the command does the same work as one already queued (then it is not queued again). */
    public abstract boolean same(Command command);

    public abstract Command copy();

    public abstract void callCommand(Context context) throws TransientException, PermanentException;
}
