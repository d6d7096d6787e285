/*
 * Compose body with two modes, set by which constructor is used. Mode 0, built from (state, list),
 * renders a page wrapper themed by the state's isDark flag and nests a remembered mode 1 instance
 * as its content. Mode 1 turns the list into an immutable list and renders the item list screen
 * with a remembered click handler. In both modes the body is skipped, via skipToGroupEnd, when
 * shouldExecute returns false.
 */
package net.sydalor.android.article4;

import java.util.List;

import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.collections.CollectionUtils;
import kotlin.Unit;
import net.sydalor.android.list.ItemListScreen;
import androidx.compose.runtime.Composer;
import net.sydalor.android.listitems.ArticleListState;
import net.sydalor.android.ui4.PageTypes;

public final class ListContentLambda implements Function2 {
    public final int variant;
    public final List items;
    public final ArticleListState presenter;

    public ListContentLambda(List list, ArticleListState composeState) {
        this.variant = 1;
        this.items = list;
        this.presenter = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (variant) {
            case 0:
                // changed is false only when the low two bits of the flags equal 2, e.g. flags 2
                // or 6. Bit 0 is passed to shouldExecute alongside it.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    ArticleListState composeState = this.presenter;
                    PageTypes.render(composeState.isDark, null,
                            (Function2) ComposableLambdaFactory.rememberLambda(99069036, new ListContentLambda(this.items, composeState), composerImpl), composerImpl, 384, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                boolean changed2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl2 = composer;
                if (composerImpl2.shouldExecute(changed2, i2)) {
                    List list = this.items;
                    ImmutableList immutableItems = CollectionUtils.toImmutable((Iterable) list);
                    ArticleListState listState = this.presenter;
                    // Uses | rather than ||, so both changed() calls always run and the composer
                    // sees both inputs. The click handler is rebuilt only when either input
                    // changed or nothing has been remembered yet.
                    boolean inputsChanged = composerImpl2.changed(listState) | composerImpl2.changed(list);
                    Object remembered = composerImpl2.rememberedValue();
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new PromoClickAction(listState, list);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    ItemListScreen.render(0, null, composerImpl2, immutableItems, (Function1) remembered);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ListContentLambda(ArticleListState composeState, List list) {
        this.variant = 0;
        this.presenter = composeState;
        this.items = list;
    }
}
