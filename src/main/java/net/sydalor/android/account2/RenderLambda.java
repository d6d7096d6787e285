/*
 * Bundles the arguments of six composable calls so each can be replayed from a Function2 restart
 * callback. Kinds 0 to 4 forward to a carousel card, a button, a tri-state checkbox, a selectable
 * item and a pull-to-refresh box. The remaining kind lays out a text field node followed by its
 * selection and cursor handles. Each constructor fixes the kind and spreads its arguments over the
 * shared Object fields, and invoke casts them back per kind. Only the text field branch reads the
 * incoming flags and can skip work.
 */
package net.sydalor.android.account2;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.ui.state.ToggleableState;

import net.sydalor.android.actions.TextFieldController;
import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks5.ButtonColorSet;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.callbacks5.CheckboxColorSet;
import net.sydalor.android.callbacks5.Checkboxes;
import net.sydalor.android.callbacks5.SelectableItemColors;
import net.sydalor.android.callbacks5.SelectableItems;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import net.sydalor.android.measure.Coordinates;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.pullrefresh.PullRefreshBoxes;
import net.sydalor.android.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.selection.TextFieldHandles;
import net.sydalor.android.selection.TextFieldInputState;
import net.sydalor.android.selection.TextFieldMeasurePolicy;
import net.sydalor.android.text.TextMapping;
import net.sydalor.android.text.TextValue;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.vector.VectorImage;

public final class RenderLambda implements Function2 {
    /**
     * Set only by the constructors: 0 carousel card, 1 button, 2 checkbox, 3 selectable item, 4
     * pull-refresh box, 5 text field. Any value outside 0–4 reaches the text field branch.
     */
    public final int kind;
    /**
     * The Object slots hold different types per kind; in kind 5, for example, action is a
     * TextValue and target is a TextFieldController. Each branch casts a slot to the type its
     * constructor took, so a constructor and its branch must change together.
     */
    public final Object state;
    public final Object action;
    public final Object primary;
    public final Object secondary;
    public final Object target;
    /**
     * Passed as the enabled argument in kinds 0–4; in kind 5 it gates both the selection and
     * cursor handles.
     */
    public final boolean enabled;
    public final Object extra;
    /**
     * For kinds 0 and 2–4 these flags are replayed with bit 0 set. Kind 1 passes them as the
     * button call's last argument, and kind 5 gives them to TextFieldMeasurePolicy.
     */
    public final int flags;

    /**
     * Builds kind 2, the tri-state checkbox. state holds the ToggleableState, primary and
     * secondary hold the two VectorImages, and extra holds the CheckboxColorSet.
     */
    public RenderLambda(ToggleableState state, Function0 action, VectorImage primary, VectorImage secondary,
            Modifier target, boolean enabled, CheckboxColorSet extra, int flags) {
        this.kind = 2;
        this.state = state;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.target = target;
        this.enabled = enabled;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier2 = (Modifier) this.target;
                CarouselItemWithIndex carouselItemWithIndex = (CarouselItemWithIndex) this.state;
                Function0 function0 = (Function0) this.action;
                Function0 function02 = (Function0) this.primary;
                Function0 function03 = (Function0) this.secondary;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // obj2 is unboxed only so that a null argument fails at once. The call is replayed
                // with the stored flags with bit 0 set; for example, flags 6 becomes 7 before
                // updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                AccountScreenKt.CarouselCard(modifier2, carouselItemWithIndex, this.enabled, function0, function02, function03, function1, composer, changed);
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.action;
                Modifier modifier2 = (Modifier) this.target;
                Shape outlineShape = (Shape) this.state;
                ButtonColorSet buttonColorSet = (ButtonColorSet) this.primary;
                PaddingValues contentPadding = (PaddingValues) this.secondary;
                ComposableLambda composableLambda = (ComposableLambda) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other forwarding kinds, this passes a fixed changed value and hands
                // the stored flags to the button as its final argument.
                int changed = ComposerUtils.updateChangedFlags(805306369);
                CarouselBuilder.button(function0, modifier2, this.enabled, outlineShape, buttonColorSet, contentPadding, composableLambda, composer, changed, this.flags);
                break;
            }
            case 2: {
                ToggleableState toggleableState = (ToggleableState) this.state;
                Function0 function0 = (Function0) this.action;
                VectorImage vectorImage = (VectorImage) this.primary;
                VectorImage vectorImage2 = (VectorImage) this.secondary;
                Modifier modifier2 = (Modifier) this.target;
                CheckboxColorSet checkboxColorSet = (CheckboxColorSet) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same replay pattern as kind 0, using the checkbox's own argument order.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Checkboxes.triStateCheckbox(toggleableState, function0, vectorImage, vectorImage2, modifier2, this.enabled, checkboxColorSet, composer, changed);
                break;
            }
            case 3: {
                ComposableLambda composableLambda = (ComposableLambda) this.state;
                Function0 function0 = (Function0) this.action;
                Modifier modifier2 = (Modifier) this.target;
                Function2 function2 = (Function2) this.primary;
                SelectableItemColors selectableItemColors = (SelectableItemColors) this.secondary;
                PaddingValues contentPadding = (PaddingValues) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                SelectableItems.selectableItem(composableLambda, function0, modifier2, function2, this.enabled, selectableItemColors, contentPadding, composer, changed);
                break;
            }
            case 4: {
                Function0 function0 = (Function0) this.action;
                Modifier modifier2 = (Modifier) this.target;
                PullRefreshState pullRefreshState = (PullRefreshState) this.state;
                Alignment boxAlignment = (Alignment) this.primary;
                Function3 function3 = (Function3) this.secondary;
                ComposableLambda composableLambda = (ComposableLambda) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same replay pattern as kind 0. enabled goes first because pullRefreshBox takes
                // it as its first parameter.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                PullRefreshBoxes.pullRefreshBox(this.enabled, function0, modifier2, pullRefreshState, boxAlignment, function3, composableLambda, composer, changed);
                break;
            }
            default: {
                TextFieldController textFieldController = (TextFieldController) this.target;
                TextFieldInputState inputState = (TextFieldInputState) this.state;
                Function1 function1 = (Function1) this.extra;
                TextValue textValue = (TextValue) this.action;
                TextMapping textMapping = (TextMapping) this.primary;
                Density density = (Density) this.secondary;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Starts true and is cleared by the checks below, so the handles are shown only
                // when every condition holds.
                boolean showHandles = true;
                // Only this branch reads obj2. changed = 2 yields shouldRender false and forced 0,
                // so the text field may keep its previous output.
                boolean shouldRender = (changed & 3) != 2;
                int forced = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, forced)) {
                    // A fresh measure policy is built on each pass from the input state, the
                    // callback, the text value, the mapping, the density and the stored flags, so
                    // layout always uses the current values.
                    TextFieldMeasurePolicy measurePolicy = new TextFieldMeasurePolicy(inputState, function1, textValue, textMapping, density, this.flags);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierFactory.materialize(Modifier.Companion, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The text node has no composed children. It is created or reused, given its
                    // four properties and closed before the handles are composed after it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.setProperty(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.setProperty(composerState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setKeyHash(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.setProperty(modifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    composerImpl.endNode();
                    HandleState handleState = inputState.getHandleState();
                    HandleState none = HandleState.None;
                    boolean isEnabled = this.enabled;
                    // Selection handles show only while a handle is active and the layout is attached.
                    if (handleState != none && inputState.getLayoutCoordinates() != null) {
                        Coordinates coordinates = inputState.getLayoutCoordinates();
                        // The coordinates are read a second time after the null test; checkNotNull
                        // throws if that second read returns null rather than passing null on.
                        Intrinsics.checkNotNull(coordinates);
                        // Worked case: handle state Selection with attached coordinates and
                        // enabled true keeps showHandles true. The same state with enabled false,
                        // or with detached coordinates, clears it.
                        if (!coordinates.isAttached() || !isEnabled) {
                            showHandles = false;
                        }
                    } else {
                        showHandles = false;
                    }
                    // selectionHandles is called on every pass with the computed flag, so its
                    // group keeps a fixed position; only the cursor handle below is conditional.
                    TextFieldHandles.selectionHandles(textFieldController, showHandles, composerImpl, 0);
                    // The cursor handle needs HandleState.Cursor and enabled. Each branch opens a
                    // replace group with its own key, and the shared endReplaceGroup closes
                    // whichever was opened, so the composer replaces content cleanly when the
                    // branch flips.
                    if (inputState.getHandleState() == HandleState.Cursor && isEnabled) {
                        composerImpl.startReplaceGroup(-714666198);
                        TextFieldHandles.cursorHandle(textFieldController, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(-747377894);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds kind 3, the selectable item. state holds the ComposableLambda passed first to
     * selectableItem, primary a Function2, secondary the colors and extra the padding.
     */
    public RenderLambda(ComposableLambda state, Function0 action, Modifier target, Function2 primary, boolean enabled,
            SelectableItemColors secondary, PaddingValues extra, int flags) {
        this.kind = 3;
        this.state = state;
        this.action = action;
        this.target = target;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Builds kind 5, the text field. action carries the TextValue and extra carries the Function1
     * that is given to the measure policy.
     */
    public RenderLambda(TextFieldController target, TextFieldInputState state, boolean enabled, Function1 extra,
            TextValue action, TextMapping primary, Density secondary, int flags) {
        this.kind = 5;
        this.target = target;
        this.state = state;
        this.enabled = enabled;
        this.extra = extra;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    /**
     * Builds kind 0, the carousel card. action, primary and secondary are three Function0
     * callbacks passed in that order after enabled, and extra is a Function1.
     */
    public RenderLambda(Modifier target, CarouselItemWithIndex state, boolean enabled, Function0 action,
            Function0 primary, Function0 secondary, Function1 extra, int flags) {
        this.kind = 0;
        this.target = target;
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Builds kind 1, the button; flags is what invoke forwards as the button call's final
     * argument, next to a fixed changed value.
     */
    public RenderLambda(Function0 action, Modifier target, boolean enabled, Shape state, ButtonColorSet primary,
            PaddingValues secondary, ComposableLambda extra, int changed, int flags) {
        this.kind = 1;
        this.action = action;
        this.target = target;
        this.enabled = enabled;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Builds kind 4, the pull-to-refresh box. state holds the PullRefreshState, primary the box
     * alignment, secondary a Function3 and extra the content lambda.
     */
    public RenderLambda(boolean enabled, Function0 action, Modifier target, PullRefreshState state,
            Alignment primary, Function3 secondary, ComposableLambda extra, int flags) {
        this.kind = 4;
        this.enabled = enabled;
        this.action = action;
        this.target = target;
        this.state = state;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.flags = flags;
    }
}
