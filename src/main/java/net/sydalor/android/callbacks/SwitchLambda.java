package net.sydalor.android.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.listitems.VideoPlaylistItem;

/**
 * The two-argument tap callback that list items hand to their rows; kind picks the case. Kind 15:
 * a video row of a playlist carousel (VideoPlaylistItem) was tapped, so the video and its position
 * go on to the carousel's own listener.
 */
public final class SwitchLambda implements Function2 {
    public final Object receiver;
    public final int kind;

    public SwitchLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 15:
                ((VideoPlaylistItem) receiver).listener.invoke(first, second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SwitchLambda kind " + kind);
        }
    }
}
