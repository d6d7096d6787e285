/*
 * A single Function1 that picks one of three callbacks by $kind and reads $receiver and $argument
 * differently in each. Kind 0 is an onGloballyPositioned handler that stores a card variant's
 * bounds, rounded to whole pixels, in a CaptureLayer. Kind 1 forwards a chosen ShareTarget and
 * then clears a selection state. Any other kind logs and dispatches a PayloadEvent that carries
 * two strings. Every branch returns Unit.INSTANCE, so callers use it only for its side effects.
 */
package net.sydalor.android.sharecard;

import android.graphics.Rect;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

import net.sydalor.android.dispatch.Dispatcher;
import net.sydalor.android.event.PayloadEvent;
import net.sydalor.android.capture.CaptureLayer;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import net.sydalor.android.payload.TextPair;
import androidx.compose.runtime.MutableState;

public final class ShareActionCallback implements kotlin.jvm.functions.Function1 {
    /**
     * $kind is not checked by the constructor. Any value other than 0 or 1 reaches the default
     * branch, whose casts expect a Dispatcher receiver and a String argument.
     */
    public final int $kind;
    public final Object $receiver;
    public final Object $argument;

    public ShareActionCallback(int kind, Object receiver, Object argument) {
        this.$kind = kind;
        this.$receiver = receiver;
        this.$argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind) {
            case 0:
                {
                    CaptureLayer coordinateRects = (CaptureLayer) this.$receiver;
                    ShareCardVariant variant = (ShareCardVariant) this.$argument;
                    LayoutCoordinates coordinates = (LayoutCoordinates) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coords");
                    // boundsInRoot gives float edges relative to the compose root. Each edge is
                    // rounded on its own, so a left of 12.5 becomes 13 and 12.4 becomes 12. The
                    // stored Rect can therefore differ from the float width by one pixel.
                    androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot(coordinates);
                    coordinateRects.put(variant,
                            new Rect(Math.round(bounds.getLeft()), Math.round(bounds.getTop()),
                            Math.round(bounds.getRight()), Math.round(bounds.getBottom())));
                    break;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function1 onTarget = (kotlin.jvm.functions.Function1) this.$receiver;
                    MutableState selectedTarget = (MutableState) this.$argument;
                    ShareTarget target = (ShareTarget) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "it");
                    // The target callback runs first, and only then is the selection reset to
                    // null. onTarget therefore still sees the earlier selection state while it
                    // runs.
                    onTarget.invoke(target);
                    selectedTarget.setValue(null);
                    break;
                }
            default:
                {
                    Dispatcher dispatcher = (Dispatcher) this.$receiver;
                    String first = (String) this.$argument;
                    String second = (String) value;
                    net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
                    Object[] logArgs = new Object[0];
                    logger.getClass();
                    net.sydalor.android.logging.LogTree.e(logArgs);
                    // The first string comes from the constructor argument and the second from the
                    // invoke value. Both are wrapped in one TextPair and sent as a single
                    // PayloadEvent.
                    dispatcher.invoke(new PayloadEvent(new TextPair(first, second)));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
