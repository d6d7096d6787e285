/*
 * Checks that both the preview session and the action are non-null, and Intrinsics throws
 * NullPointerException if either one is null.
 */
package net.sydalor.android.inappmessages;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRequest {
    public ActionRequest(PreviewSession msg, MessageAction actn) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(actn, "actn");
    }
}
