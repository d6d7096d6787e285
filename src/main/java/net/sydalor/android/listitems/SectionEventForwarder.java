package net.sydalor.android.listitems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.events.SectionEvent;

/**
 * Hands a sub-topic row's event on to its section row's listener (case 21 of dispatch5's
 * SwitchLambda, taken out of that merged function, where the obfuscated build had put it).
 */
public final class SectionEventForwarder implements Function1 {
    public final Object captured;
    public final int caseIndex;

    public SectionEventForwarder(Object captured, int caseIndex) {
        this.captured = captured;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 21:
                SectionListItem multiLayoutItem = (SectionListItem) captured;
                SectionEvent sectionEvent = (SectionEvent) value;
                Intrinsics.checkNotNullParameter(sectionEvent, "it");
                ((Function1) multiLayoutItem.listener).invoke(sectionEvent);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
