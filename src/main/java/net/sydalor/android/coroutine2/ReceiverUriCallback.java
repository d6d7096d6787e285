/*
 * Applies a URI to the client context recorder of the MainEventLoop passed to invoke. Opcode 0
 * records it as the URL, and any other opcode records it as the referrer. Each branch first
 * rejects a null argument, then checks the LinkHandler owner with FlowCollectorUtil.checkActive,
 * and only then writes the URI before returning Unit.
 */
package net.sydalor.android.coroutine2;

import android.net.Uri;

import net.sydalor.android.bridge.FlowCollectorUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReceiverUriCallback implements Function1 {
    public final int opcode;
    public final LinkHandler owner;
    public final Uri uri;

    public ReceiverUriCallback(LinkHandler owner, Uri uri, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (opcode) {
            case 0:
                MainEventLoop dependencies = (MainEventLoop) argument;
                Intrinsics.checkNotNullParameter(dependencies, "it");
                LinkHandler linkHandler = owner;
                linkHandler.getClass();
                // If this check throws, the recorder is left unchanged.
                FlowCollectorUtil.checkActive(linkHandler);
                dependencies.clientContextRecorder.setUrl(uri);
                break;
            default:
                MainEventLoop dependencies2 = (MainEventLoop) argument;
                Intrinsics.checkNotNullParameter(dependencies2, "it");
                LinkHandler linkHandler2 = owner;
                linkHandler2.getClass();
                FlowCollectorUtil.checkActive(linkHandler2);
                dependencies2.clientContextRecorder.setReferrer(uri);
                break;
        }
        return Unit.INSTANCE;
    }
}
