package net.sydalor.android.viafour;

import java.net.URL;
import java.util.UUID;

/**
 * Stands in for the comments SDK's action data: what goes with an action reported to the host
 * (the comment to write, reply to or edit; the page of a trending article pressed; the user whose
 * profile to open). Only the members the app's callers use.
 */
public final class ActionData {
    public NewCommentAction newCommentAction;
    public URL articleUrl;
    public UUID profileUuid;

    public ActionData() {
    }
}
