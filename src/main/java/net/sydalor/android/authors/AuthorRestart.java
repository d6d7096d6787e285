package net.sydalor.android.authors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

import net.sydalor.android.author.AuthorUiModel;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The author list's restart blocks (SponsoredByView): an author row (case 7 of the merged
 * lambdas/SwitchLambda2, which names the row AuthorRowKt.AuthorRow) and the whole list (mode 0 of
 * the merged authors/StateSubscriber). Moved verbatim, the row named as this file declares it.
 */
public final class AuthorRestart implements Function2 {
    public final int kind;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /** An author row's restart: the author, its onClick and its modifier. */
    public AuthorRestart(AuthorUiModel author, Function0 onClick, Modifier modifier) {
        this.kind = 7;
        this.capture1 = author;
        this.capture3 = onClick;
        this.capture2 = modifier;
    }

    /** The list's restart: the authors, the modifier and the list's callback. */
    public AuthorRestart(ImmutableList authors, Modifier modifier, Function1 onAuthorClick) {
        this.kind = 0;
        this.capture1 = authors;
        this.capture2 = modifier;
        this.capture3 = onAuthorClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 7: {
                AuthorUiModel author = (AuthorUiModel) capture1;
                Function0<Unit> onMetric = (Function0<Unit>) capture3;
                Modifier modifier = (Modifier) capture2;
                Composer c = (Composer) p1;
                SponsoredByView.SponsoredAdItem(author, onMetric, modifier, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default:
                // Changed flags are forced to 1 so the re-invoked composable does not skip when
                // restarted.
                SponsoredByView.AuthorList(ComposerUtils.updateChangedFlags(1), (Modifier) this.capture2, (Composer) p1,
                        (ImmutableList) this.capture1, (Function1) this.capture3);
                return Unit.INSTANCE;
        }
    }
}
