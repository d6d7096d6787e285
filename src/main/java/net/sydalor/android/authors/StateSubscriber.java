package net.sydalor.android.authors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.immutable.ItemList;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.session.SessionBinder;
import kotlin.Unit;
import androidx.compose.ui.Modifier;


/**
 * Composition restart block; mode selects which composable is re-invoked with the captured
 * arguments.
 */
public final class StateSubscriber implements Function2 {
    public final int mode;
    public final Modifier stateHolder;
    public final ItemList eventSink;
    public final Function1 onChange;

    /**
     * The trailing int argument is ignored; argument order alone picks mode 1, which rebinds
     * through SessionBinder.
     */
    public StateSubscriber(Modifier stateHolder, ItemList eventSink, Function1 onChange, int i) {
        this.mode = 1;
        this.stateHolder = stateHolder;
        this.eventSink = eventSink;
        this.onChange = onChange;
    }

    /**
     * Swapped argument order selects mode 0, which re-runs AuthorList.
     */
    public StateSubscriber(ItemList eventSink, Modifier stateHolder, Function1 onChange, int i) {
        this.mode = 0;
        this.eventSink = eventSink;
        this.stateHolder = stateHolder;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Changed flags are forced to 1 so the re-invoked composable does not skip when
                // restarted.
                SponsoredByView.AuthorList(ComposerUtils.updateChangedFlags(1), this.stateHolder, composer,
                        this.eventSink, this.onChange);
                return Unit.INSTANCE;
            default:
                SessionBinder.bind(ComposerUtils.updateChangedFlags(1), this.stateHolder, composer, this.eventSink,
                        this.onChange);
                return Unit.INSTANCE;
        }
    }
}
