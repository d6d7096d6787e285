package net.sydalor.android.article4;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tapped author of a hub row's author list (the action HubRowComposable remembers; the
 * obfuscated build named it state3.ComposeLambdaAction kind 4, declared nowhere): the tapped UI
 * model is mapped back, through the pairs the row built, to its source author, which goes to the
 * row's callback.
 */
public final class AuthorClickAction implements Function1 {
    public final ArrayList pairs;
    public final HubRowItem row;

    public AuthorClickAction(ArrayList pairs, HubRowItem row) {
        this.pairs = pairs;
        this.row = row;
    }

    @Override
    public final Object invoke(Object author) {
        for (Pair pair : (ArrayList<Pair>) pairs) {
            if (pair.getFirst() == author) {
                ((Function1) row.extra).invoke(pair.getSecond());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
