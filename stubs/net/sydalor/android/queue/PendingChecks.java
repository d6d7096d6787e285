// Stand-in for the unserved player SDK's queue of licence checks asked for before the player is
// ready: the licence check (h/z) fills items (PendingFeatureCheck) and owns the queue.
package net.sydalor.android.queue;

public final class PendingChecks {
    public Object items;
    public Object owner;
}
