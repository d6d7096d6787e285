package net.sydalor.android.work;

import net.sydalor.android.callback.d;
import net.sydalor.android.rq0.c;

/**
 * Continuation for TaskRunner.perform: it holds the resumed value and the state label between
 * suspensions.
 */
public final class StateContinuation extends c {
    public TaskRunner helper;
    public final TaskRunner owner;
    public String name;
    public Object result;
    public int state;

    public StateContinuation(TaskRunner runner, d<? super StateContinuation> completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        // The null arguments are never read on resume, since perform takes its saved state from
        // this object.
        return this.owner.perform(null, null, this);
    }
}
