// Stand-in for the unserved player SDK's queue of licence checks asked for before the player is
// ready: the licence check (h/z) fills items (PendingFeatureCheck) and owns the queue. The
// player's setup, when asked for before the key's information came, is held in deferredCall
// (a PendingFeatureCheck), which the key bridge (webplayer/WebPlayerBridge) runs once it comes.
package net.sydalor.android.queue;

public final class PendingChecks {
    public Object items;
    public Object owner;
    public Object deferredCall;
}
