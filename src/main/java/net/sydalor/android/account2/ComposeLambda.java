/*
 * Renders one list item as a restartable Compose body. invoke receives the Composer and the change
 * flags and skips when nothing changed. Otherwise it passes two nested composable lambdas, a
 * padding spec, theme-derived colors and the playback elevation to ListItems.item. The captured
 * objects are kept in Object fields and cast back to the constructor's types inside invoke, so the
 * two must stay in step.
 */
package net.sydalor.android.account2;

import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.callbacks5.ItemConfig;
import net.sydalor.android.callbacks5.ListColors;
import net.sydalor.android.callbacks5.ListDefaults;
import net.sydalor.android.callbacks5.ListItems;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.PaddingSpec;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.replies.ReplyModel;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.theme3.ApThemeColors;
import androidx.compose.ui.Modifier;

public final class ComposeLambda implements Function2 {
    public final int kind;
    /**
     * The Object slots are cast in invoke to PlaybackControl, ApThemeColors, ItemConfig, String,
     * ReplyModel and String, so a value of another type fails with ClassCastException at render
     * time rather than at construction.
     */
    public final Object state;
    public final Object appearance;
    public final Function0 action;
    public final Object primaryInput;
    public final Object secondaryInput;
    public final Object model;
    public final Object payload;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object model = this.model;
        Object secondaryInput = this.secondaryInput;
        Object primaryInput = this.primaryInput;
        Object appearance = this.appearance;
        Object state = this.state;
        // The switch has only a default branch, so every kind value takes the same rendering path.
        switch (kind) {
            default: {
                PlaybackControl playbackControl = (PlaybackControl) state;
                ApThemeColors apThemeColors = (ApThemeColors) appearance;
                ItemConfig itemConfig = (ItemConfig) primaryInput;
                String title = (String) secondaryInput;
                ReplyModel replyModel = (ReplyModel) model;
                String text = (String) payload;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Bits 0–1 of changed equal 2 when the caller reports no changed inputs. For
                // example, changed = 2 gives shouldRender false and forced 0, so the composer may
                // take the else branch and keep the previous output, while changed = 3 gives
                // shouldRender true.
                boolean shouldRender = (changed & 3) != 2;
                int forced = 1 & changed;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, forced)) {
                    float elevation = playbackControl.getElevation();
                    PaddingSpec padding = LayoutModifiers.paddingValues(0, 14);
                    float defaultElevation = ListDefaults.DEFAULT_ELEVATION;
                    long contentColor = apThemeColors.contentColor;
                    // The theme's content color fills both of the first two color slots and its
                    // secondary content color fills the third; building the colors on each pass
                    // keeps them in step with the current theme.
                    ListColors listColors = ListDefaults.colors(contentColor, contentColor, apThemeColors.secondaryContentColor, 0L, composerImpl, 56);
                    // Both slot lambdas are created through the composer with fixed keys, so their
                    // identity survives recomposition. The first gets the title, the reply model
                    // and the theme; the second gets the stored action, the playback control and
                    // the text.
                    ListItems.item(ComposableLambdaFactory.composableLambda(-73320629,
                            new SwitchLambda2(title, 15, replyModel, apThemeColors), composerImpl), null,
                            ComposableLambdaFactory.composableLambda(142719693, new SwitchLambda2(this.action, playbackControl, text), composerImpl),
                            null, elevation, padding, listColors, itemConfig, composerImpl, 390, 10);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Sets kind to 1 and stores each argument in its slot; action is the only slot kept as a
     * Function0 rather than an Object.
     */
    public ComposeLambda(PlaybackControl state, ApThemeColors appearance, ItemConfig primaryInput, String secondaryInput,
            ReplyModel model, Function0 action, String payload) {
        this.kind = 1;
        this.state = state;
        this.appearance = appearance;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.model = model;
        this.action = action;
        this.payload = payload;
    }
}
