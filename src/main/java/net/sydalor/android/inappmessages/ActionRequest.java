package net.sydalor.android.inappmessages;

import net.sydalor.android.ar0.Intrinsics;

public final class ActionRequest {
    public ActionRequest(PreviewSession msg, MessageAction actn) {
        // Both arguments are checked for null and neither is kept, so this object carries no
        // state.
        Intrinsics.g(msg, "msg");
        Intrinsics.g(actn, "actn");
    }
}
