/*
 * Provides the composable body for a Title2HeaderItem as a two-argument Kotlin function that takes
 * the Composer and the changed mask. Kind 0 builds a remembered kind 1 instance of this class and
 * passes it as AppTheme's content, so the title is rendered inside the theme. Kind 1 draws the
 * title item and uses the item's listener as its tap callback.
 */
package net.sydalor.android.listitems2;

import com.torvalix.app.core.common.model.page.TitleData;

import net.sydalor.android.listitems.Title2HeaderItem;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.title.TitleComposables;
import net.sydalor.android.ui4.PageTypes;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda for a Title2HeaderItem; kind 0 wraps kind 1 in AppTheme using the data's dark
 * mode flag.
 */
public final class TitleComposable implements Function2 {
    public final int kind;
    public final Title2HeaderItem state;

    public TitleComposable(Title2HeaderItem state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                // The body runs only when shouldExecute agrees, given whether the low two bits of
                // changed differ from 2 and the value of bit 0; otherwise skipToGroupEnd keeps
                // what was composed before.
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    Title2HeaderItem promptHeaderItem = this.state;
                    // The dark flag is read from the item's TitleData each time this runs, so the
                    // theme follows the data.
                    PageTypes.AppTheme(((TitleData) promptHeaderItem.data).isDarkMode(), null, net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1697879235, new TitleComposable(promptHeaderItem, 1), composerImpl), composerImpl, 384, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    Title2HeaderItem promptHeaderItem = this.state;
                    TitleData titleData = (TitleData) promptHeaderItem.data;
                    boolean stateChanged = composerImpl.changedInstance(promptHeaderItem);
                    // On the first composition rememberedValue returns the empty marker, so the
                    // listener is stored then; later runs reuse it.
                    Object remembered = composerImpl.rememberedValue();
                    // Reuse the remembered callback unless the item changed
                    if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                        // The item's own listener takes the tapped TitleData (what the merged
                        // dispatch9.CallbackDispatcher case 11 passed it on to).
                        remembered = (kotlin.jvm.functions.Function1) promptHeaderItem.listener;
                        composerImpl.updateRememberedValue(remembered);
                    }
                    TitleComposables.titleItem(titleData, null, (kotlin.jvm.functions.Function1) remembered, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
