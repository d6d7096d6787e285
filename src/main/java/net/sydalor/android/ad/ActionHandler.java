/*
 * Packs several unrelated callbacks into one Function1. The mode field picks a branch in invoke,
 * and each branch casts the four Object slots and the argument to the types it needs. Mode 0 marks
 * two flags and hands a navigation entry to a BackStackManager. Mode 1 sums two int states, mode 2
 * starts dragging a text handle, mode 3 sets a graphics layer's scale, alpha and origin, and mode
 * 4 handles a tap in a text field. Any other mode fills a lazy list with bookmark rows. The
 * constructors only store the slots, so each mode must be paired with values of the types its
 * branch casts to, or invoke fails with ClassCastException.
 */
package net.sydalor.android.ad;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.HandleState;

import java.util.List;

import kotlin.collections.ArrayDeque;

import net.sydalor.android.actions.HandleConstants;
import net.sydalor.android.actions.TextFieldController;
import net.sydalor.android.animation.VisibilityState;
import net.sydalor.android.bookmarks.BookmarksState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.compose2.IndexedListGetter;
import net.sydalor.android.compose4.FieldState;
import net.sydalor.android.compose4.LayoutResultHolder;
import net.sydalor.android.compose4.ValueCallback;
import net.sydalor.android.coroutine.SoftKeyboard;
import net.sydalor.android.coroutine.SoftKeyboardImpl;
import net.sydalor.android.editing.EditSession;
import net.sydalor.android.focus.FocusTarget;
import net.sydalor.android.geometry.OffsetBox;
import net.sydalor.android.graphics.LayerScope;
import net.sydalor.android.graphics.OriginHolder;
import net.sydalor.android.input.FieldValue;
import net.sydalor.android.input.OffsetMapper;
import kotlin.Unit;
import net.sydalor.android.kotlinjvm.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.kotlinjvm.LongHolder;
import net.sydalor.android.lambdas2.SwitchLambda;
import net.sydalor.android.layout.PackedIntPair;
import net.sydalor.android.lazy.LazyListBuilder;
import net.sydalor.android.navigation.NavEntry;
import net.sydalor.android.news.ItemContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import net.sydalor.android.signin.SwitchedLambda3;
import net.sydalor.android.signin2.ComposeContentExtraLambda;
import net.sydalor.android.state.StateHolder;
import net.sydalor.android.textutil.SizedCache;
import net.sydalor.android.textutil.TextRangeUtil;

/**
 * Single-argument function whose behaviour is selected by {@code mode}.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Read on every invoke call: 0 to 4 pick their own case, and any other value falls to the
     * bookmarks branch.
     */
    public final int mode;
    /**
     * The slot's type depends on mode, for example a BooleanHolder in mode 0 and a BookmarksState
     * in the default branch; the same holds for the other Object slots.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Its meaning depends on mode. It is passed to popEntry in mode 0 and gates the callback in
     * mode 1. It goes to getHandlePosition in mode 2, chooses fixed versus state-driven values in
     * mode 3, enables caret placement in mode 4, and goes to each bookmark row as the compact
     * flag.
     */
    public final boolean flag;
    public final Object tertiary;
    public final Object extra;

    /**
     * Stores the values as given with no checks, so a type mismatch shows up only when invoke
     * casts them.
     */
    public ActionHandler(int mode, Object primary, Object secondary, Object tertiary, Object extra, boolean flag) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    // Both holders are set to true before popEntry runs, so anything reading them
                    // during or after the pop sees true; a null entry throws from
                    // checkNotNullParameter before either flag changes.
                    BooleanHolder firstFlag = (BooleanHolder) this.primary;
                    BooleanHolder secondFlag = (BooleanHolder) this.secondary;
                    BackStackManager manager = (BackStackManager) this.tertiary;
                    ArrayDeque savedStates = (ArrayDeque) this.extra;
                    NavEntry entry = (NavEntry) obj;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    firstFlag.value = true;
                    secondFlag.value = true;
                    manager.popEntry(entry, this.flag, savedStates);
                    break;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function1 onTotalChanged = (kotlin.jvm.functions.Function1) this.primary;
                    MutableIntState base = (MutableIntState) this.secondary;
                    MutableIntState offset = (MutableIntState) this.tertiary;
                    MutableIntState total = (MutableIntState) this.extra;
                    PackedIntPair size = (PackedIntPair) obj;
                    // The total is offset plus base: base 10 and offset 4 store 14. The callback
                    // then gets the value read back from total, and only when flag is set.
                    int intValue = base.getIntValue();
                    total.setIntValue(offset.getIntValue() + intValue);
                    if (this.flag) {
                        onTotalChanged.invoke(total.getIntValue());
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LongHolder startPosition = (LongHolder) this.primary;
                    StateHolder manager = (StateHolder) this.secondary;
                    Handle handle = (Handle) this.tertiary;
                    LongHolder totalDistance = (LongHolder) this.extra;
                    OffsetBox pointerEvent = (OffsetBox) obj;
                    // The assignment inside the argument runs first, so startPosition and the
                    // dragging handle get the same adjusted coordinates from
                    // getHandlePosition(flag).
                    manager.updateDraggingHandle(handle,
                            startPosition.value = HandleConstants.adjustedCoordinates(manager.getHandlePosition(this.flag)));
                    // Clearing the accumulated distance and setting previousRawDragOffset to -1
                    // keeps values from an earlier drag out of this one.
                    totalDistance.value = 0L;
                    manager.previousRawDragOffset = -1;
                    break;
                }
            case 3:
                {
                    State visible = ((VisibilityState) this.primary).visible;
                    State origin = (MutableState) this.secondary;
                    State scale = (State) this.tertiary;
                    State alpha = (State) this.extra;
                    LayerScope layer = (LayerScope) obj;
                    // When flag is set, both scales are 1 if visible and 0.8 otherwise, and alpha
                    // is 1 or 0; without it, scale and alpha come from their states. For example,
                    // flag set and not visible gives scale 0.8 and alpha 0.
                    boolean animated = this.flag;
                    // These defaults already cover the flagged not-visible case for scale and the
                    // flagged visible case for alpha; the branches below override them for the
                    // other cases.
                    float scaleY = 0.8F;
                    float alphaValue = 1.0F;
                    layer.setScaleX(!animated ? ((Number) scale.getValue()).floatValue()
                            : ((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.8F);
                    if (!animated) {
                        scaleY = ((Number) scale.getValue()).floatValue();
                    } else if ((Boolean) visible.getValue()) {
                        scaleY = 1.0F;
                    }
                    layer.setScaleY(scaleY);
                    if (!animated) {
                        alphaValue = ((Number) alpha.getValue()).floatValue();
                    } else if (!(Boolean) visible.getValue()) {
                        alphaValue = 0.0F;
                    }
                    layer.setAlpha(alphaValue);
                    // The transform origin comes from the origin state whatever flag is.
                    layer.setTransformOrigin(((OriginHolder) origin.getValue()).value);
                    break;
                }
            case 4:
                {
                    FieldState state = (FieldState) this.primary;
                    FocusTarget focusTarget = (FocusTarget) this.secondary;
                    TextFieldController controller = (TextFieldController) this.tertiary;
                    OffsetMapper converter = (OffsetMapper) this.extra;
                    OffsetBox pointerEvent = (OffsetBox) obj;
                    // An unfocused field requests focus; a focused one shows its keyboard if one
                    // is attached.
                    if (!state.hasFocus()) {
                        FocusTarget.request(focusTarget);
                    } else {
                        SoftKeyboard keyboard = state.keyboard;
                        if (keyboard != null) {
                            ((SoftKeyboardImpl) keyboard).show();
                        }
                    }
                    // hasFocus is read again here, so the caret step runs only if focus is held at
                    // this point, and only when flag is set.
                    if (state.hasFocus() && this.flag) {
                        // Outside selection state the tap moves the caret; while a selection is
                        // shown, the tap goes to controller.deselect instead.
                        if (state.getHandleState() != HandleState.Selection) {
                            LayoutResultHolder layoutResult = state.getLayoutResult();
                            if (layoutResult != null) {
                                long position = pointerEvent.packed;
                                EditSession editSession = state.editSession;
                                ValueCallback onValueChange = state.onValueChange;
                                // The layout offset under the tap is mapped back through the
                                // OffsetMapper to an index in the original text. The new value
                                // gets a range that starts and ends at that index, for example 7
                                // to 7, so no text is selected.
                                int index = converter.toOriginal(layoutResult.getOffsetForPosition(position, true));
                                onValueChange.invoke(FieldValue.copyWith((FieldValue) editSession.value, null,
                                        TextRangeUtil.pack(index, index), 5));
                                // The handle state becomes Cursor only when the text is non-empty;
                                // with empty text it is left as it was.
                                if (state.textDelegate.text.rawText.length() > 0) {
                                    HandleState handleState = HandleState.Cursor;
                                    state.handleState.setValue(handleState);
                                }
                            }
                        } else {
                            controller.deselect(pointerEvent);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BookmarksState bookmarkState = (BookmarksState) this.primary;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.secondary;
                    kotlin.jvm.functions.Function1 onToggle = (kotlin.jvm.functions.Function1) this.tertiary;
                    kotlin.jvm.functions.Function1 onRemove = (kotlin.jvm.functions.Function1) this.extra;
                    LazyListBuilder builder = (LazyListBuilder) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$LazyColumn");
                    // While loading, the branch adds nothing, so the list stays empty.
                    boolean isLoading = bookmarkState.loading;
                    List list = bookmarkState.items;
                    if (!isLoading) {
                        boolean compact = this.flag;
                        // Three fixed rows come first, each under its own constant key so they
                        // stay distinct, and each gets the compact flag.
                        SwitchedLambda3 topDivider = new SwitchedLambda3(compact, 1);
                        LazyListBuilder.addItem(builder, "results_top_divider",
                                new ComposableLambdaImpl(1548012323, true, topDivider), 2);
                        SwitchedLambda3 header = new SwitchedLambda3(compact, 2);
                        LazyListBuilder.addItem(builder, "results_header",
                                new ComposableLambdaImpl(1639870554, true, header), 2);
                        SwitchedLambda3 bottomDivider = new SwitchedLambda3(compact, 3);
                        LazyListBuilder.addItem(builder, "results_bottom_divider",
                                new ComposableLambdaImpl(-1164528037, true, bottomDivider), 2);
                        // An empty bookmark list gets one placeholder row built from the state;
                        // otherwise one row is added per item.
                        if (list.isEmpty()) {
                            ComposeContentExtraLambda emptyContent = new ComposeContentExtraLambda(bookmarkState, compact, 3);
                            LazyListBuilder.addItem(builder, "results_empty",
                                    new ComposableLambdaImpl(315272437, true, emptyContent), 2);
                        } else {
                            SizedCache keySource = new SizedCache(29);
                            int size = list.size();
                            // Row keys come from a SwitchLambda over the list and a SizedCache,
                            // and content types come from an IndexedListGetter. Each row's content
                            // receives the list, the compact flag and the three callbacks.
                            SwitchLambda keys = new SwitchLambda(11, keySource, list);
                            IndexedListGetter contentTypes = new IndexedListGetter(list, 8);
                            ItemContent itemContent = new ItemContent(list, compact, onSelect, onToggle, onRemove);
                            builder.addItems(size, keys, contentTypes, new ComposableLambdaImpl(802480018, true, itemContent));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
        // Modes 0, 2 and 3 break out of the switch and return Unit here.
        return Unit.INSTANCE;
    }

    /**
     * Fixes mode 0 and takes exactly the types that case 0 casts to.
     */
    public ActionHandler(BooleanHolder primary, BooleanHolder secondary, BackStackManager tertiary, boolean flag,
            ArrayDeque extra) {
        this.mode = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.extra = extra;
    }

    public ActionHandler(BookmarksState primary, boolean flag, kotlin.jvm.functions.Function1 secondary,
            kotlin.jvm.functions.Function1 tertiary, kotlin.jvm.functions.Function1 extra) {
        // Mode 5 has no case of its own, so invoke runs the default bookmarks branch.
        this.mode = 5;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    /**
     * The mode is chosen by the caller; the parameter types match what case 3 casts its slots to.
     */
    public ActionHandler(boolean flag, Object primary, MutableState secondary, State tertiary, State extra,
            int mode) {
        this.mode = mode;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }
}
