package net.sydalor.android.authors;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.author.AuthorSocialLinkUiModel;

/**
 * The author list's taps (SponsoredByView): an author row's tap hands the author to the list's
 * callback (case 22 of the merged coroutines/DispatchingThunk), a social icon's tap opens its link
 * through the composition's UriHandler (its case 23), and an author's name runs the row's onClick
 * (case 25 of the undeclared actions.ActionLambda). Moved verbatim, their receivers named.
 */
public final class AuthorActions implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    public AuthorActions(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.first;
        Object argument = this.second;
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            case 22:
                ((Function1) receiver).invoke(argument);
                return unit;
            case 23:
                ((UriHandler) receiver).openUri(((AuthorSocialLinkUiModel) argument).url);
                return unit;
            default:
                ((Function0) receiver).invoke();
                return unit;
        }
    }
}
