// Stand-in for the unserved player SDK's public API: an observer of the host's pause, called by
// LifecycleEventDispatcher.
package net.sydalor.android.observers;

public interface PauseObserver {
    void onPause();
}
