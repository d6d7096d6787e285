/*
 * Wraps a Function1 and a SectionLink as a no-argument action. Each invoke passes either the link
 * or its id to the callback, chosen by kind, and returns Unit.
 */
package net.sydalor.android.news;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import net.sydalor.android.sections.SectionLink;

public final class ClickAction implements Function0 {
    // 0 passes the whole payload to the callback, anything else only its id.
    public final int kind;
    public final Function1 callback;
    public final SectionLink payload;

    public ClickAction(Function1 callback, SectionLink payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    this.callback.invoke(this.payload);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The id is read only when the action runs, so a null payload throws here at
                    // invoke time rather than at construction.
                    String id = this.payload.id;
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }
}
