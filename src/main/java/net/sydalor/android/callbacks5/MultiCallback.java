/*
 * Packs many small callbacks into one Function1. The constructor stores a kind and two captured
 * values. invoke switches on the kind, casts first and second to the types that branch expects,
 * and treats its own argument as that branch's input. Many branches write state, draw, place
 * layout children, run SQL or forward to a view model and return Unit. Effect branches instead
 * return a disposal object, and branch 14 builds a kind-15 instance for its later draw step.
 * Instances share no state; a mismatch between the kind and the captured types surfaces as a
 * ClassCastException inside invoke.
 */
package net.sydalor.android.callbacks5;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.OrientationEventListener;

import androidx.credentials.exceptions.GetCredentialException;

import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.models.OTPurpose;
import com.torvalix.app.ui.sections.SectionEditFragment;
import com.torvalix.app.ui.sections.SectionTopicsFragment;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

// Shared function object: kind selects the behaviour, first and second are the captured values.
public final class MultiCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and read once per call in invoke; a value with no matching case runs
     * the default branch, which casts first to CompositionHolder.
     */
    public final int kind;
    /**
     * Both captured values are cast on every call, so their runtime types must match what the
     * chosen kind's branch expects, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores its arguments without checking that the kind and the captured types belong together,
     * so a wrong pairing only fails when invoke runs.
     */
    public MultiCallback(int opcode, Object field1, Object field2) {
        this.kind = opcode;
        this.first = field1;
        this.second = field2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        try {
            switch (kind) {
                case 0: {
                    // Combines the captured insets with the incoming ones into a CombinedInsets
                    // and publishes it through the holder's state, replacing the previous value.
                    net.sydalor.android.selection.SelectionHolder holder = (net.sydalor.android.selection.SelectionHolder) this.first;
                    net.sydalor.android.layout.Insets insets = (net.sydalor.android.layout.Insets) this.second;
                    net.sydalor.android.layout.Insets insets2 = (net.sydalor.android.layout.Insets) p0;
                    net.sydalor.android.layout.CombinedInsets combined = new net.sydalor.android.layout.CombinedInsets(insets, insets2);
                    holder.state.setValue(combined);
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    net.sydalor.android.welredor.Logger2 timber = (net.sydalor.android.welredor.Logger2) this.first;
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.second;
                    // Bundles the captured function with this call's argument into a BoundCall of
                    // kind 6 and hands it, together with the captured Logger2, to I; the function
                    // is not run directly here.
                    com.uber.rxdogtag.p.I(timber, new net.sydalor.android.coroutine2.BoundCall(6, function1, p0));
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    net.sydalor.android.jvm.InteractionSource interactionSource = (net.sydalor.android.jvm.InteractionSource) this.first;
                    net.sydalor.android.jvm.InteractionSource interactionSource2 = (net.sydalor.android.jvm.InteractionSource) this.second;
                    net.sydalor.android.text.LayoutResult layoutResult = (net.sydalor.android.text.LayoutResult) p0;
                    // Rejects a null layout result before either holder is written, so a null
                    // argument leaves both holders as they were.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutResult, "it");
                    interactionSource.element = layoutResult;
                    long j = layoutResult.size;
                    // The first holder gets the full layout result, the second only its packed
                    // size wrapped as a PackedIntPair.
                    interactionSource2.element = new net.sydalor.android.unit.PackedIntPair(j);
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 3 (the section edit screen's reset) is actions/DialogActionListener.
                case 4: {
                    SectionTopicsFragment fragment = (SectionTopicsFragment) this.first;
                    com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.second;
                    // The dialog argument is only null-checked; the captured dialog is the one
                    // dismissed at the end.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.afollestad.materialdialogs.MaterialDialog) p0, "it");
                    // Consent is written before the preference is enabled and location updates
                    // start, so it is recorded even if the location manager check below throws.
                    net.sydalor.android.consent.ConsentUpdater.update(CollectionsKt.arrayListOf(new OTPurpose[]{new OTPurpose("5b1c6f18-fb05-4ae3-aab3-19bee97fec1f",
                            "CONFIRMED")}), null, null);
                    net.sydalor.android.prefs.AppPrefs.setEnabled(true);
                    net.sydalor.android.location.LocationManager locationManager = fragment.locationManager;
                    // Lateinit-style property: if it was never assigned the call throws, so the
                    // fragment must have its location manager set before this dialog action runs.
                    if (locationManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("locationManager");
                        throw null;
                    }
                    net.sydalor.android.location.LocationManager.requestUpdates(locationManager, null, 3);
                    net.sydalor.android.flows.MutableFlow stateFlow =
                            ((net.sydalor.android.sections.SectionTopicsViewModel) fragment.viewModelLazy.getValue()).stateFlow;
                    // getClass forces a NullPointerException when the flow is null.
                    stateFlow.getClass();
                    // compareAndSet from null posts the event only when the flow currently holds
                    // null; if it already holds a value, that value stays and this event is
                    // dropped.
                    stateFlow.compareAndSet(null, net.sydalor.android.events.LocationEnabledEvent.INSTANCE);
                    // Dismissal comes last, so a throw anywhere above leaves the dialog open.
                    dialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
                case 5: {
                    SectionsDetailFragment fragment = (SectionsDetailFragment) this.first;
                    PageData page = (PageData) this.second;
                    PageData data = (PageData) p0;
                    fragment.showPage(page);
                    return kotlin.Unit.INSTANCE;
                }
                case 6: {
                    net.sydalor.android.runtime.StateValue state = (net.sydalor.android.runtime.MutableStateValue) this.first;
                    ArrayList items = (ArrayList) this.second;
                    net.sydalor.android.placement.PlacementScope scope = (net.sydalor.android.placement.PlacementScope) p0;
                    net.sydalor.android.placeactions.PlaceAction action = new net.sydalor.android.placeactions.PlaceAction(1, items);
                    // The isPlacing flag is raised only while the action runs against this scope.
                    scope.isPlacing = true;
                    action.invoke(scope);
                    scope.isPlacing = false;
                    state.getValue();
                    return kotlin.Unit.INSTANCE;
                }
                case 7: {
                    String sql = (String) this.first;
                    long[] ids = (long[]) this.second;
                    // Compiles the captured SQL on the database passed in, so one callback can run
                    // against whichever database the caller supplies.
                    net.sydalor.android.sqlite.Statement statement = ((net.sydalor.android.sqlite.Database) p0).compileStatement(sql);
                    try {
                        // The SQL should hold one placeholder per id: for ids {7, 9} the loop
                        // binds 7 to index 1 and 9 to index 2, then executes once.
                        int length = ids.length;
                        // SQL bind indexes start at 1
                        int index = 1;
                        for (int i = 0; i < length; i++) {
                            statement.bindLong(index, ids[i]);
                            index++;
                        }
                        statement.execute();
                    } finally {
                        // Closing in finally releases the statement even when binding or execution
                        // throws.
                        statement.close();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 8: {
                    net.sydalor.android.storage.Storage storage = (net.sydalor.android.storage.Storage) this.first;
                    net.sydalor.android.entities.Entity entity = (net.sydalor.android.entities.Entity) this.second;
                    net.sydalor.android.sqlite.Database database = (net.sydalor.android.sqlite.Database) p0;
                    // Returns the query runner's result instead of Unit.
                    return storage.queries.run(database, entity);
                }
                case 9: {
                    net.sydalor.android.sections.SectionTopicsViewModel viewModel = (net.sydalor.android.sections.SectionTopicsViewModel) this.first;
                    net.sydalor.android.lazylist.SizeValue sizeValue = (net.sydalor.android.lazylist.SizeValue) this.second;
                    // Only the receiver is null-checked; the returned DisposeAction of kind 5
                    // carries the view model and size value for the effect's disposal.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) p0, "$this$DisposableEffect");
                    return new net.sydalor.android.disposables.DisposeAction(5, viewModel, sizeValue);
                }
                case 10: {
                    net.sydalor.android.sections.SectionTopicsViewModel viewModel = (net.sydalor.android.sections.SectionTopicsViewModel) this.first;
                    String sectionId = (String) this.second;
                    String query = (String) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
                    // Each call searches within the captured section using the latest query text.
                    viewModel.search(sectionId, query);
                    return kotlin.Unit.INSTANCE;
                }
                case 11:
                    // Delegates to a fresh RestartDialogCallback built from the captured dialog
                    // and fragment and returns its result.
                    return new net.sydalor.android.settings2.RestartDialogCallback((com.afollestad.materialdialogs.MaterialDialog) this.first, (PreferencesFragment) this.second).invoke(p0);
                case 12: {
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.first;
                    PanelState panelState = (PanelState) this.second;
                    net.sydalor.android.pointer.PointerPosition position = (net.sydalor.android.pointer.PointerPosition) p0;
                    // launch returns at once; the pointer position is handled inside the
                    // coroutine, so invoke does not wait for the panel update.
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, null, null,
                            new net.sydalor.android.continuations3.SuspendTaskContinuation(position, panelState, null, 5), 3);
                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    net.sydalor.android.runtime.StateValue scale = (net.sydalor.android.runtime.StateValue) this.first;
                    net.sydalor.android.runtime.MutableStateValue offset = (net.sydalor.android.runtime.MutableStateValue) this.second;
                    net.sydalor.android.geometry.OffsetValue delta = (net.sydalor.android.geometry.OffsetValue) p0;
                    // Scales the incoming delta by the current scale: with scale 2 and delta (3,
                    // 4), x becomes 6 and y becomes 8.
                    float floatValue = ((Number) scale.getValue()).floatValue();
                    // x is packed in the high 32 bits, y in the low 32 bits
                    float x = Float.intBitsToFloat((int) (delta.packed >> 32)) * floatValue;
                    float y = Float.intBitsToFloat((int) (delta.packed & 0xffffffffL)) * floatValue;
                    // Writes only when either component differs from the stored offset, so
                    // repeating the same value does not replace the state object.
                    if (Float.intBitsToFloat((int) (((net.sydalor.android.geometry.OffsetValue) offset.getValue()).packed >> 32)) != x
                            || Float.intBitsToFloat((int) (((net.sydalor.android.geometry.OffsetValue) offset.getValue()).packed
                            & 0xffffffffL)) != y) {
                        // The mask keeps y's sign bits out of the high half; without it a negative
                        // y's int bits would sign-extend and overwrite x when ORed.
                        long packed = (long) Float.floatToRawIntBits(x) << 32
                                | Float.floatToRawIntBits(y) & 0xffffffffL;
                        offset.setValue(new net.sydalor.android.geometry.OffsetValue(packed));
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 14: {
                    net.sydalor.android.graphics.ShapeValue shape = (net.sydalor.android.graphics.ShapeValue) this.first;
                    ColorHolder colorHolder = (ColorHolder) this.second;
                    net.sydalor.android.drawing.CanvasScope canvasScope = (net.sydalor.android.drawing.CanvasScope) p0;
                    // The outline is built from the cache pass's size and layout direction, with
                    // the scope itself as density, then captured by a kind-15 callback that the
                    // draw step runs.
                    net.sydalor.android.graphics.OutlineValue outline = shape.createOutline(canvasScope.cacheParams.getSize(),
                            canvasScope.cacheParams.getLayoutDirection(), canvasScope);
                    MultiCallback multiCallback = new MultiCallback(15, outline, colorHolder);
                    // Each draw reuses the outline built here.
                    return canvasScope.onDraw(new net.sydalor.android.coroutine.DrawAction(multiCallback, 15));
                }
                case 15: {
                    net.sydalor.android.graphics.OutlineValue outline = (net.sydalor.android.graphics.OutlineValue) this.first;
                    ColorHolder colorHolder = (ColorHolder) this.second;
                    // getColor is called on every draw, so a color change shows without rebuilding
                    // the outline.
                    net.sydalor.android.graphics.OutlineValue.draw((net.sydalor.android.drawscope.DrawScope) p0, outline, colorHolder.getColor());
                    return kotlin.Unit.INSTANCE;
                }
                case 16: {
                    Context context = (Context) this.first;
                    kotlin.jvm.functions.Function1 onOrientation = (kotlin.jvm.functions.Function1) this.second;
                    // The listener is enabled as soon as the effect starts and handed to the
                    // returned DisposeCallback.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) p0, "$this$DisposableEffect");
                    OrientationEventListener listener = new net.sydalor.android.orientation.OrientationListener(context, onOrientation);
                    listener.enable();
                    return new net.sydalor.android.effects.DisposeCallback(listener, 11);
                }
                case 17: {
                    CharSequence charSequence = (CharSequence) this.first;
                    net.sydalor.android.chunks.ChunkHandler handler = (net.sydalor.android.chunks.ChunkHandler) this.second;
                    int iIntValue = (Integer) p0;
                    // chunks of at most 4000 characters
                    int end = iIntValue + 4000;
                    return handler.invoke(charSequence.subSequence(iIntValue, end < 0 || end > charSequence.length() ? charSequence.length() : end));
                }
                case 19: {
                    net.sydalor.android.compose4.ResolverHolder resolverHolder = (net.sydalor.android.compose4.ResolverHolder) this.first;
                    net.sydalor.android.compose4.PasswordObserver observer = (net.sydalor.android.compose4.PasswordObserver) this.second;
                    androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) p0;
                    // The observer is registered for this one settings URI only, with
                    // notifyForDescendants false.
                    Uri uriFor = Settings.System.getUriFor("show_password");
                    resolverHolder.contentResolver.registerContentObserver(uriFor, false, observer);
                    // The returned DisposeAction of kind 6 holds the same resolver holder and
                    // observer for the effect's disposal.
                    return new net.sydalor.android.disposables.DisposeAction(6, resolverHolder, observer);
                }
                case 20: {
                    net.sydalor.android.compose4.HandleState handleState = (net.sydalor.android.compose4.HandleState) this.first;
                    net.sydalor.android.graphics.BrushValue brush = (net.sydalor.android.graphics.BrushValue) this.second;
                    net.sydalor.android.content.ContentScope contentScope = (net.sydalor.android.content.ContentScope) p0;
                    // Content is drawn first so the brush paints over it; the brush is drawn only
                    // while either handle flag is true.
                    contentScope.drawContent();
                    if ((Boolean) handleState.showStart.getValue() || (Boolean) handleState.showEnd.getValue()) {
                        net.sydalor.android.drawscope.DrawScope.drawBrush(contentScope, brush, 0L, 0L, 0.0F, null, 126);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 21: {
                    List children = (List) this.first;
                    net.sydalor.android.compose4.MeasureNode node = (net.sydalor.android.compose4.MeasureNode) this.second;
                    net.sydalor.android.placement.PlacementScope scope = (net.sydalor.android.placement.PlacementScope) p0;
                    // measure may return null, in which case nothing is placed.
                    ArrayList list = net.sydalor.android.compose4.Placements.measure(children, node.measureState);
                    if (list != null) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            kotlin.Pair pair = (kotlin.Pair) list.get(i);
                            net.sydalor.android.placement.Placeable placeable = (net.sydalor.android.placement.Placeable) pair.first;
                            kotlin.jvm.functions.Function0 offsetProvider = (kotlin.jvm.functions.Function0) pair.second;
                            net.sydalor.android.placement.PlacementScope.place(scope, placeable,
                                    offsetProvider != null ? ((net.sydalor.android.unit.IntOffsetValue) offsetProvider.invoke()).packed : 0L);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 22: {
                    net.sydalor.android.runtime.MutableStateValue state = (net.sydalor.android.runtime.MutableStateValue) this.first;
                    net.sydalor.android.handles.HandleInfo handleInfo = (net.sydalor.android.handles.HandleInfo) this.second;
                    androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) p0;
                    // Ignores the scope and returns a DisposeAction of kind 7 holding the state
                    // and handle info; nothing is registered when the effect starts.
                    return new net.sydalor.android.disposables.DisposeAction(7, state, handleInfo);
                }
                case 23: {
                    net.sydalor.android.compose4.TextHighlighter highlighter = (net.sydalor.android.compose4.TextHighlighter) this.first;
                    net.sydalor.android.text.AnnotatedRange annotatedRange = (net.sydalor.android.text.AnnotatedRange) this.second;
                    net.sydalor.android.graphics.GraphicsScope graphicsScope = (net.sydalor.android.graphics.GraphicsScope) p0;
                    net.sydalor.android.text.Density density = highlighter.density;
                    net.sydalor.android.runtime.StateValue layoutState = highlighter.layoutResult;
                    net.sydalor.android.text.LayoutResult layoutResult = (net.sydalor.android.text.LayoutResult) layoutState.getValue();
                    net.sydalor.android.compose4.PathShape pathShape = null;
                    net.sydalor.android.graphics.PathValue path;
                    // A clip path is built only when the layout's input text equals the
                    // highlighter's density field and the range clipped to the layout is non-null;
                    // every other case leaves the graphics scope unchanged.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(density, layoutResult != null ? layoutResult.input.text : null)) {
                        net.sydalor.android.text.LayoutResult layoutResult2 = (net.sydalor.android.text.LayoutResult) layoutState.getValue();
                        if (layoutResult2 != null) {
                            net.sydalor.android.text.MultiParagraph multiParagraph = layoutResult2.multiParagraph;
                            net.sydalor.android.text.AnnotatedRange clipped = net.sydalor.android.compose4.TextHighlighter.clip(annotatedRange, layoutResult2);
                            if (clipped != null) {
                                int end = clipped.end;
                                int start = clipped.start;
                                path = layoutResult2.getPath(start, end);
                                net.sydalor.android.geometry.RectValue startBox = layoutResult2.getBoundingBox(start);
                                int last = end - 1;
                                net.sydalor.android.geometry.RectValue endBox = layoutResult2.getBoundingBox(last);
                                // When the range starts and ends on the same line, the left edge
                                // is the smaller left of the first and last character boxes; when
                                // it spans lines it is 0.
                                float left = multiParagraph.getLineForOffset(start) == multiParagraph.getLineForOffset(last)
                                        ? Math.min(endBox.left, startBox.left) : 0.0F;
                                float top = startBox.top;
                                long leftBits = Float.floatToRawIntBits(left);
                                // moves the path by the negated (left, top) offset
                                path.translate((Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32) ^ 0x8000000080000000L);
                            } else {
                                path = null;
                            }
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                    if (path != null) {
                        pathShape = new net.sydalor.android.compose4.PathShape(path);
                    }
                    if (pathShape != null) {
                        // Shape and clip are set together, and only when a path exists.
                        graphicsScope.setShape(pathShape);
                        graphicsScope.setClip(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 24: {
                    net.sydalor.android.text.AnnotatedRange annotatedRange2 = (net.sydalor.android.text.AnnotatedRange) this.first;
                    // Bit 1 of the flags selects focusedStyle, bit 2 hoveredStyle and bit 4
                    // pressedStyle.
                    androidx.compose.runtime.MutableIntState intState = ((net.sydalor.android.compose4.LinkState) this.second).flags;
                    net.sydalor.android.compose4.StyleApplier styleApplier = (net.sydalor.android.compose4.StyleApplier) p0;
                    net.sydalor.android.text.LinkItem link = (net.sydalor.android.text.LinkItem) annotatedRange2.item;
                    net.sydalor.android.text.LinkStyles styles = link.getStyles();
                    net.sydalor.android.text.TextSpanStyle pressedStyle = null;
                    net.sydalor.android.text.TextSpanStyle baseStyle;
                    if (styles != null) {
                        baseStyle = styles.style;
                    } else {
                        baseStyle = null;
                    }
                    net.sydalor.android.text.LinkStyles focusedStyles;
                    net.sydalor.android.text.TextSpanStyle focusedStyle;
                    if ((intState.getIntValue() & 1) != 0 && (focusedStyles = link.getStyles()) != null) {
                        focusedStyle = focusedStyles.focusedStyle;
                    } else {
                        focusedStyle = null;
                    }
                    // Styles merge in layers in this order: base, focused, hovered, pressed. With
                    // flags 5 the hover bit is clear, so the result is
                    // base.merge(focused).merge(null).merge(pressed).
                    if (baseStyle != null) {
                        focusedStyle = baseStyle.merge(focusedStyle);
                    }
                    net.sydalor.android.text.LinkStyles hoveredStyles;
                    net.sydalor.android.text.TextSpanStyle hoveredStyle;
                    if ((intState.getIntValue() & 2) != 0 && (hoveredStyles = link.getStyles()) != null) {
                        hoveredStyle = hoveredStyles.hoveredStyle;
                    } else {
                        hoveredStyle = null;
                    }
                    // With no earlier layer, the hover style stands alone and may itself be null.
                    if (focusedStyle != null) {
                        hoveredStyle = focusedStyle.merge(hoveredStyle);
                    }
                    if ((intState.getIntValue() & 4) != 0) {
                        net.sydalor.android.text.LinkStyles pressedStyles = link.getStyles();
                        if (pressedStyles != null) {
                            pressedStyle = pressedStyles.pressedStyle;
                        }
                    }
                    // If every layer is null, the transform receives a null style.
                    net.sydalor.android.text.TextSpanStyle textSpanStyle = hoveredStyle != null ? hoveredStyle.merge(pressedStyle) : pressedStyle;
                    net.sydalor.android.jvm.BooleanHolder booleanHolder = new net.sydalor.android.jvm.BooleanHolder();
                    // The new style is always derived from base and replaces current, so repeated
                    // calls do not stack transforms.
                    styleApplier.current = styleApplier.base.transform(
                            new net.sydalor.android.selection.StyleTransform(booleanHolder, 4, annotatedRange2, textSpanStyle));
                    return kotlin.Unit.INSTANCE;
                }
                case 25: {
                    List placed = (List) this.first;
                    List deferred = (List) this.second;
                    net.sydalor.android.placement.PlacementScope scope = (net.sydalor.android.placement.PlacementScope) p0;
                    int i = 0;
                    // Pairs in the first list carry fixed offsets and are all placed before the
                    // second list, whose offsets come from optional providers; a missing provider
                    // means offset 0. Either list may be null and is then skipped.
                    if (placed != null) {
                        int size = ((Collection) placed).size();
                        for (int j = 0; j < size; j++) {
                            kotlin.Pair pair = (kotlin.Pair) placed.get(j);
                            net.sydalor.android.placement.PlacementScope.place(scope, (net.sydalor.android.placement.Placeable) pair.first,
                                    ((net.sydalor.android.unit.IntOffsetValue) pair.second).packed);
                        }
                    }
                    if (deferred != null) {
                        int size = ((Collection) deferred).size();
                        for (; i < size; i++) {
                            kotlin.Pair pair = (kotlin.Pair) deferred.get(i);
                            net.sydalor.android.placement.Placeable placeable = (net.sydalor.android.placement.Placeable) pair.first;
                            kotlin.jvm.functions.Function0 offsetProvider = (kotlin.jvm.functions.Function0) pair.second;
                            net.sydalor.android.placement.PlacementScope.place(scope, placeable,
                                    offsetProvider != null ? ((net.sydalor.android.unit.IntOffsetValue) offsetProvider.invoke()).packed : 0L);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 26: {
                    Executor executor = (Executor) this.first;
                    net.sydalor.android.credentials.CredentialRequest credentialRequest = (net.sydalor.android.credentials.CredentialRequest) this.second;
                    GetCredentialException getCredentialException = (GetCredentialException) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getCredentialException, "e");
                    // The error is reported on the caller-chosen executor rather than on the
                    // thread that delivered it.
                    executor.execute(new net.sydalor.android.credentialcallbacks.ErrorDispatch(credentialRequest, getCredentialException, 1));
                    return kotlin.Unit.INSTANCE;
                }
                case 27: {
                    kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.first;
                    net.sydalor.android.settings3.SettingsUiData settingsUiData = (net.sydalor.android.settings3.SettingsUiData) this.second;
                    Boolean bool = (Boolean) p0;
                    // getClass forces a NullPointerException for a null value before the copy.
                    bool.getClass();
                    // The callback receives a copy of the preferences with the new value supplied
                    // as its first argument.
                    function13.invoke(net.sydalor.android.preferences.Preferences.copy(settingsUiData.preferences, bool, null, null, null, null, 30));
                    return kotlin.Unit.INSTANCE;
                }
                case 28: {
                    net.sydalor.android.event3.ThemeStateHolder themeStateHolder = (net.sydalor.android.event3.ThemeStateHolder) this.first;
                    kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) this.second;
                    net.sydalor.android.event3.Event2 event2 = (net.sydalor.android.event3.Event2) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event2, "intent");
                    // REFRESH and LocationToggleClicked each start a LaunchTask in the holder's
                    // scope, with third argument 1 and 0 respectively; other events start nothing.
                    // After any launch is scheduled, every event is logged and forwarded to the
                    // captured callback.
                    if (event2.equals(net.sydalor.android.event3.SimpleEvents.REFRESH)) {
                        kotlinx.coroutines.BuildersKt.launch(net.sydalor.android.lifecycle.ViewModels.scope(themeStateHolder), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new net.sydalor.android.event3.LaunchTask(themeStateHolder, null, 1));
                    } else if (event2 instanceof net.sydalor.android.event3.LocationToggleClicked) {
                        kotlinx.coroutines.BuildersKt.launch(net.sydalor.android.lifecycle.ViewModels.scope(themeStateHolder), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new net.sydalor.android.event3.LaunchTask(themeStateHolder, null, 0));
                    }
                    net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.DEFAULT;
                    event2.toString();
                    Object[] args = new Object[0];
                    logger.getClass();
                    net.sydalor.android.logging.LogTree.logDebug(args);
                    function14.invoke(event2);
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    net.sydalor.android.runtime.CompositionHolder compositionHolder = (net.sydalor.android.runtime.CompositionHolder) this.first;
                    net.sydalor.android.listeners.ValueListener valueListener = (net.sydalor.android.listeners.ValueListener) this.second;
                    // Any kind not handled above lands here: the argument goes to the composition
                    // holder first, then to the listener when one was supplied.
                    compositionHolder.update(p0);
                    if (valueListener != null) {
                        valueListener.onValue(p0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Catching Throwable and rethrowing it unchanged lets checked exceptions from the
            // branches leave invoke, which declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * The outer argument is ignored; only the kind and the two values are stored.
     */
    public MultiCallback(Object outer, int opcode, Object field1, Object field2) {
        this.kind = opcode;
        this.first = field1;
        this.second = field2;
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
