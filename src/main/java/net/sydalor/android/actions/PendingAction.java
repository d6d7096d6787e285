package net.sydalor.android.actions;

/**
 * An action kept to be run later: a sign-in sheet callback triggers it once its flag is set, and a
 * dispatcher runs it directly.
 */
public interface PendingAction {

    void execute();

    /** Runs the given action now. */
    static void trigger(PendingAction action) {
        action.execute();
    }
}
