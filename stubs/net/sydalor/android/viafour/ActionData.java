package net.sydalor.android.viafour;

/**
 * Stands in for the comments SDK's action data: what goes with an action reported to the host
 * (the comment to write, reply to or edit). Only the members the app's callers use.
 */
public final class ActionData {
    public NewCommentAction newCommentAction;

    public ActionData() {
    }
}
