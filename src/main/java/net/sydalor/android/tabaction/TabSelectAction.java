/*
 * Maps a fixed index to a navigation target and passes it to the callback each time the action
 * runs. Index 0 sends the primary destination, and indexes 2 to 14 send Section constants in an
 * order that does not follow their names. Index 15 sends a plain string, so the callback receives
 * values of mixed types.
 */
package net.sydalor.android.tabaction;

import kotlin.Unit;
import net.sydalor.android.destinations.PrimaryDestination;
import net.sydalor.android.fallback.FallbackDestination;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.sections.Section;

public final class TabSelectAction implements Function0 {
    public final int index;
    public final Function1 callback;

    public TabSelectAction(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // For example, index 7 sends Section.SECOND and index 13 sends Section.FIRST.
        switch (this.index) {
            case 0:
                this.callback.invoke(PrimaryDestination.INSTANCE);
                break;
            case 2:
                this.callback.invoke(Section.NINTH);
                break;
            case 3:
                this.callback.invoke(Section.EIGHTH);
                break;
            case 4:
                this.callback.invoke(Section.TWELFTH);
                break;
            case 5:
                this.callback.invoke(Section.SIXTH);
                break;
            case 6:
                this.callback.invoke(Section.ELEVENTH);
                break;
            case 7:
                this.callback.invoke(Section.SECOND);
                break;
            case 8:
                this.callback.invoke(Section.FIFTH);
                break;
            case 9:
                this.callback.invoke(Section.THIRTEENTH);
                break;
            case 10:
                this.callback.invoke(Section.FOURTH);
                break;
            case 11:
                this.callback.invoke(Section.SEVENTH);
                break;
            case 12:
                this.callback.invoke(Section.THIRD);
                break;
            case 13:
                this.callback.invoke(Section.FIRST);
                break;
            case 14:
                this.callback.invoke(Section.TENTH);
                break;
            case 15:
                this.callback.invoke("local_news");
                break;
            // Index 1 has no case of its own, so it, negative indexes and anything above 15 all
            // send FallbackDestination.
            default:
                this.callback.invoke(FallbackDestination.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
