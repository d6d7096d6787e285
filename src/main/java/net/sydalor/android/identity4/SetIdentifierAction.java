package net.sydalor.android.identity4;

import android.content.Context;

import net.sydalor.android.ads8.ButtonRenderer;
import kotlin.Unit;

public final class SetIdentifierAction implements kotlin.jvm.functions.Function0 {
import androidx.compose.runtime.MutableState;

public final class SetIdentifierAction implements kotlin.jvm.functions.Function0 {
    public final long timestamp;
    public final Context context;
    public final MutableState state;

    public SetIdentifierAction(long j, Context context, MutableState state) {
        this.timestamp = j;
        this.context = context;
        this.state = state;
    }

    /**
     * Each call formats timestamp afresh and pushes the resulting text into state. No previous
     * text is kept.
     */
    @Override
    public final Object invoke() {
        String dateDisplay = ButtonRenderer.formatRelativeTime(this.timestamp, this.context, false, 2);
        this.state.setValue(dateDisplay);
        return Unit.INSTANCE;
    }
}
