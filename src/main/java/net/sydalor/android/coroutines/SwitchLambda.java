/*
 * Packs many unrelated one-argument callbacks into a single Function1. An integer branch, fixed at
 * construction, selects which body invoke runs, and three untyped capture fields hold the values
 * that body closes over. The bodies cover Compose text-field selection and context menus, scroll
 * and slider animation frames, RxJava lookup and event-enrichment chains, lifecycle and
 * saveable-state registration, a session timer report, a YouTube player view factory, navigation,
 * an outlined label clip and a two-layer placement. Every field is final, so one instance can be
 * invoked repeatedly with the same captures. Branch 9 builds a branch-10 instance as one stage of
 * its chain, so those two bodies must agree on capture order.
 */
package net.sydalor.android.coroutines;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.jwplayer.pub.view.JWPlayerView;
import com.welredor.android.EventProperties;
import com.welredor.android.EventTrackerImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.ClientInfo;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import net.sydalor.android.adapters.KeyedFunction;
import androidx.compose.ui.Alignment.Horizontal;
import net.sydalor.android.animation.AnimationScope;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.async.Coroutines;
import kotlinx.coroutines.Job;
import net.sydalor.android.callbacks.StateSetter;
import net.sydalor.android.canvas.CanvasDrawScope;
import net.sydalor.android.collection.MutableObjectList;
import net.sydalor.android.collection.MutableScatterMap;
import net.sydalor.android.compose.MutableIntState;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.contextmenu.ContextMenuScope;
import net.sydalor.android.destinations.Destination;
import net.sydalor.android.dispatch.DispatcherContext;
import net.sydalor.android.drawing.ContentDrawScope;
import net.sydalor.android.disposables.DisposeAction;
import net.sydalor.android.enrichment.EnrichmentMerger;
import net.sydalor.android.enrichment.EnrichmentStep;
import net.sydalor.android.enrichment.EventEnricher;
import net.sydalor.android.enrichment.EventProcessor;
import net.sydalor.android.enrichment.ProcessingState;
import net.sydalor.android.events.ProcessorOptions;
import net.sydalor.android.filters.PointerFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.geometry.Offset;
import net.sydalor.android.geometry.Size;
import net.sydalor.android.gestures.ScrollAnimationSpec;
import net.sydalor.android.gestures.ScrollLogicHolder;
import net.sydalor.android.gestures.ScrollRequest;
import net.sydalor.android.gestures.ScrollScope;
import net.sydalor.android.gestures.ScrollableNode;
import net.sydalor.android.gestures.ScrollingLogic;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import net.sydalor.android.handlers.CallbackWrapper;
import net.sydalor.android.identity.IdentifierCollector;
import net.sydalor.android.identity.IdentifierKey;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.lifecycle.ViewModels;
import net.sydalor.android.lookup.IndexedCallable;
import net.sydalor.android.lookup.NamedLookup;
import net.sydalor.android.material.LabelDefaults;
import net.sydalor.android.material.SheetAnimationTask;
import net.sydalor.android.material.SheetCompletionHandler;
import androidx.compose.material3.SheetState;
import net.sydalor.android.material.SliderState;
import kotlin.math.MathKt;
import net.sydalor.android.menuactions.MenuItemAction;
import net.sydalor.android.menuhandlers.MenuClickHandler;
import net.sydalor.android.menuitems.ContextMenuItem;
import net.sydalor.android.author.ContentItem;
import net.sydalor.android.navigation.IndexedFunction;
import net.sydalor.android.lambdas2.Navigator;
import net.sydalor.android.observers.CallbackDisposer;
import net.sydalor.android.observers.LifecycleCallback;
import net.sydalor.android.padding.PaddingValues;
import net.sydalor.android.persistence.PersistentStore;
import net.sydalor.android.pipeline.PipelineInput;
import net.sydalor.android.player.PlayerState;
import net.sydalor.android.pointer.PointerInputChange;
import net.sydalor.android.processing.ProcessTask;
import net.sydalor.android.registry.LifecycleRegistrar;
import net.sydalor.android.requests.ContextualRequest;
import net.sydalor.android.routes.Routes;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.rx.RxBridge;
import net.sydalor.android.tracking2.FunctionAdapter;
import net.sydalor.android.saveable.EntryDisposer;
import net.sydalor.android.saveable.SaveableEntry;
import net.sydalor.android.saveable.SaveableStateHolder;
import net.sydalor.android.selection.HandleHitTest;
import net.sydalor.android.selection.LegacyClipboardTask;
import net.sydalor.android.selection.LegacySelectionAction;
import net.sydalor.android.selection.SelectionUtils;
import net.sydalor.android.selection.TextFieldSelectionManager;
import net.sydalor.android.sessions.ConsumerAdapter;
import net.sydalor.android.sessions.DurationCallback;
import net.sydalor.android.sessions.FixedTimer;
import net.sydalor.android.sessions.RunningTimer;
import net.sydalor.android.sessions.SessionTimer;
import net.sydalor.android.storage.Repository;
import net.sydalor.android.suppliers.SizeSupplier;
import net.sydalor.android.tasks.StateUpdateTask;
import net.sydalor.android.text.TextRanges;
import net.sydalor.android.textfield.ClipboardTask;
import net.sydalor.android.textfield.ScopedLauncher;
import net.sydalor.android.textfield.SelectionAction;
import net.sydalor.android.textfield.TextFieldSelectionState;
import net.sydalor.android.textinput.CursorRanges;
import net.sydalor.android.textinput.KeyboardAction;
import net.sydalor.android.textinput.TextLayoutState;
import net.sydalor.android.textinput.TransformedTextFieldState;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tuples.Tuple4;
import net.sydalor.android.tuples.Tuple5;
import net.sydalor.android.updates.IdentifierUpdate;
import net.sydalor.android.video.PlayerRegistry;
import net.sydalor.android.viewmodel.ContentViewModel;
import net.sydalor.android.youtube.ListenerHolder;
import net.sydalor.android.youtube.PlayerStateListener;

/**
 * Implements the raw Function1, so callers pass and receive plain Object; type correctness rests
 * entirely on the casts each branch makes, and a wrong capture or argument type surfaces as a
 * ClassCastException at invoke time, not at construction.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Read once per invoke to pick a case; any value without its own case, such as 13 or 23, falls
     * through to the default placement body rather than failing.
     */
    public final int branch;
    /**
     * The meaning of each capture depends on the branch: branch 7 expects a
     * TextFieldSelectionState here, branch 3 a MutableState holding a Boolean, branch 24 a player
     * holder.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Takes the first capture, then the branch, then the other two captures; this order differs
     * from the list-first constructor below, so swapping constructors silently misplaces values.
     */
    public SwitchLambda(Object firstCapture, int branch, Object secondCapture, Object thirdCapture) {
        this.branch = branch;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Dispatches on branch, casts the captures and the argument to the types that branch needs,
     * performs its side effects and returns either Unit.INSTANCE or a built object such as a
     * tuple, a disposer, an Rx source or a view.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                PipelineInput pipelineInput = (PipelineInput) this.firstCapture;
                List headList = (List) this.secondCapture;
                List tailList = (List) this.thirdCapture;
                Pair itemPair = (Pair) obj;
                // Throws before the tuple is built when the incoming pair is null; the three
                // captures themselves are not null-checked and may be stored as null.
                Intrinsics.checkNotNullParameter(itemPair, "it");
                // The tuple keeps the order pipeline input, head list, tail list, pair; consumers
                // that read it by position depend on this order.
                return new Tuple4(pipelineInput, headList, tailList, itemPair);
            case 1:
                KitchenSinkData sourceData = (KitchenSinkData) this.firstCapture;
                Navigator screenHost = (Navigator) this.secondCapture;
                String title = (String) this.thirdCapture;
                KitchenSinkData kitchenSinkData = (KitchenSinkData) obj;
                Intrinsics.checkNotNullParameter(kitchenSinkData, "it");
                Objects.toString(sourceData.getGtmModule());
                LogTree.log(new Object[0]);
                // Nothing is shown when the host is null. The host must be a MainActivity at
                // runtime or the cast throws. The title is written onto the incoming data, not
                // onto the captured source data, before that data is displayed.
                if (screenHost != null) {
                    kitchenSinkData.setTitle(title);
                    ((MainActivity) screenHost).showKitchenSink(kitchenSinkData);
                }
                return Unit.INSTANCE;
            case 2:
                LiveData liveData = (MutableLiveData) this.firstCapture;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.secondCapture;
                MutableState observedState = (MutableState) this.thirdCapture;
                // The observer is kept in a local so the very instance passed to observe is also
                // handed to the returned DisposeAction, which lets disposal refer to exactly the
                // registered observer.
                com.lansano.otpublishers.headless.Internal.Network.f observer = new com.lansano.otpublishers.headless.Internal.Network.f(observedState, 2);
                liveData.observe(lifecycleOwner, observer);
                // Returned to the caller as the disposal handle; the observation stays registered
                // until that handle is used or the lifecycle owner's own rules remove it.
                return new DisposeAction(0, liveData, observer);
            case 3:
                MutableState trackingState = (MutableState) this.firstCapture;
                MutableIntState baselineState = (MutableIntState) this.secondCapture;
                MutableIntState peakState = (MutableIntState) this.thirdCapture;
                int measuredValue = ((Integer) obj).intValue();
                // areEqual against TRUE treats a null state the same as false. While tracking, a
                // measurement stops tracking once it drops below 80 percent of the baseline; for
                // example baseline 100 and measurement 75 give 0.75, which stops tracking and
                // raises the peak to max(peak, 75).
                if (Intrinsics.areEqual((Boolean) trackingState.getValue(), Boolean.TRUE)) {
                    // A baseline of -1 marks an unset baseline, so the ratio is skipped. The cast
                    // to float keeps the division fractional: 79 / 100 is 0.79, not the integer 0.
                    if (baselineState.getIntValue() != -1 && (float) measuredValue / baselineState.getIntValue() < 0.8f) {
                        trackingState.setValue(Boolean.FALSE);
                        peakState.setIntValue(Math.max(peakState.getIntValue(), measuredValue));
                    }
                } else {
                    // When not tracking, the peak keeps the largest value seen and the baseline
                    // follows it; for example peak 120 and measurement 90 leave both at 120, while
                    // a measurement of 130 moves both to 130.
                    peakState.setIntValue(Math.max(peakState.getIntValue(), measuredValue));
                    baselineState.setIntValue(peakState.getIntValue());
                }
                return Unit.INSTANCE;
            case 4:
                // launch returns at once, so the state update runs as a coroutine while the max
                // adjustment below proceeds synchronously in this call.
                Coroutines.launch((CoroutineScope) this.firstCapture, null, null, new StateUpdateTask((MutableState) this.secondCapture, null, 0), 3);
                MutableIntState maxValueState = (MutableIntState) this.thirdCapture;
                int reportedValue = ((Integer) obj).intValue();
                // A value under 80 percent of the stored max replaces the max outright. For
                // example, max 100 with a report of 70 gives 0.7, which resets the max to 70,
                // while a report of 90 gives 0.9 and keeps 100. A stored max of 0 yields infinity
                // or NaN, so this reset is skipped.
                if (Math.abs((float) reportedValue / maxValueState.getIntValue()) < 0.8f) {
                    maxValueState.setIntValue(reportedValue);
                }
                // Runs after the reset, so a report of 150 against max 100 raises the max to 150,
                // and after a reset the max simply equals the reported value.
                maxValueState.setIntValue(Math.max(maxValueState.getIntValue(), reportedValue));
                return Unit.INSTANCE;
            case 5:
                LongRef dragStart = (LongRef) this.firstCapture;
                TextFieldSelectionState dragSelectionState = (TextFieldSelectionState) this.secondCapture;
                LongRef dragDelta = (LongRef) this.thirdCapture;
                // The drag starts from the bottom center of the cursor rectangle, and the
                // accumulated delta is zeroed, so later drag events add to a fresh origin.
                dragStart.element = SelectionUtils.getAdjustedCoordinates(dragSelectionState.getCursorRect().getBottomCenter());
                dragDelta.element = 0L;
                dragSelectionState.touchModeState.setValue(Boolean.TRUE);
                // When no layout coordinates exist, the text field's root offset falls back to the
                // packed unspecified value instead of calling localToRoot.
                LayoutCoordinates layoutCoordinates = dragSelectionState.getTextLayoutCoordinates();
                // 9205357640488583168L packs two NaN floats, the unspecified offset
                long startOffset = layoutCoordinates != null ? layoutCoordinates.localToRoot(0L) : 9205357640488583168L;
                // The start offset is stored before updateHandleDragging so that the dragging
                // update can read the text field's root position for this drag.
                dragSelectionState.startOffsetState.setValue(new Offset(startOffset));
                dragSelectionState.updateHandleDragging(Handle.Cursor, dragStart.element);
                return Unit.INSTANCE;
            case 6:
                IndexedAction focusRequest = (IndexedAction) this.firstCapture;
                TextFieldSelectionState tapSelectionState = (TextFieldSelectionState) this.secondCapture;
                KeyboardAction showKeyboard = (KeyboardAction) this.thirdCapture;
                long tapPosition = ((Offset) obj).packedValue;
                // The focus request runs on every tap, even when the field is disabled or
                // unfocused; everything after it depends on the enabled and focused checks.
                focusRequest.invoke();
                TextLayoutState textLayoutState = tapSelectionState.textLayoutState;
                // The keyboard, cursor handle and selection change only happen when the field is
                // already enabled and focused, so the tap that first grants focus does not move
                // the cursor.
                if (tapSelectionState.enabled && tapSelectionState.isFocused) {
                    showKeyboard.invoke();
                    // The cursor handle is shown only for non-empty visual text; an empty field
                    // gets the keyboard and a collapsed selection but no handle.
                    if (tapSelectionState.textFieldState.getVisualText().text.length() > 0) {
                        tapSelectionState.setShowCursorHandle(true);
                    }
                    tapSelectionState.updateTextToolbarState(TextToolbarState.None);
                    // Maps the tapped packed position to a character offset through the text
                    // layout and collapses the selection there, so any existing range selection is
                    // dropped by the tap.
                    tapSelectionState.updateSelection(CursorRanges.collapsedAt(textLayoutState, textLayoutState.getOffsetForPosition(tapPosition)));
                }
                return Unit.INSTANCE;
            case 7:
                TextFieldSelectionState menuState = (TextFieldSelectionState) this.firstCapture;
                CoroutineScope menuScope = (CoroutineScope) this.secondCapture;
                Context menuContext = (Context) this.thirdCapture;
                ContextMenuScope menuBuilder = (ContextMenuScope) obj;
                // The separators are added before and after the text items, so this group stays
                // visually apart from items other builders add to the same menu scope.
                menuBuilder.separator();
                MutableObjectList menuItems = menuBuilder.items;
                TextContextMenuItems cutItem = TextContextMenuItems.Cut;
                // Cut needs a non-empty selection, an editable field and a non-password field;
                // copy below drops only the editable requirement, so read-only text can still be
                // copied but not cut.
                boolean canCut = !TextRanges.isCollapsed(menuState.textFieldState.getVisualText().selection) && menuState.isEditable() && !menuState.isPassword;
                // Each task and action is constructed whether or not its item is shown; only the
                // add into the menu list depends on the condition.
                ClipboardTask cutTask = new ClipboardTask(menuState, null, 0);
                ScopedLauncher cutLauncher = new ScopedLauncher(menuScope, cutTask, 0);
                TextToolbarState noToolbar = TextToolbarState.None;
                Resources cutResources = menuContext.getResources();
                // Clipboard actions leave the toolbar in the None state after they run, while
                // select-all below moves it to Selection.
                MenuItemAction cutAction = new MenuItemAction(cutLauncher, null, menuState, noToolbar, 4);
                if (canCut) {
                    Object key = cutItem.getKey();
                    // The label is resolved from the context's resources on each build, so it
                    // follows the current locale and configuration.
                    String label = cutResources.getString(cutItem.getStringId_9Hzcbyc());
                    int icon = cutItem.getDrawableId_3I4p1mQ();
                    menuItems.add(new ContextMenuItem(key, label, icon, cutAction));
                }
                TextContextMenuItems copyItem = TextContextMenuItems.Copy;
                boolean canCopy = !TextRanges.isCollapsed(menuState.textFieldState.getVisualText().selection) && !menuState.isPassword;
                ClipboardTask copyTask = new ClipboardTask(menuState, null, 1);
                ScopedLauncher copyLauncher = new ScopedLauncher(menuScope, copyTask, 0);
                Resources copyResources = menuContext.getResources();
                MenuItemAction copyAction = new MenuItemAction(copyLauncher, null, menuState, noToolbar, 4);
                if (canCopy) {
                    Object key = copyItem.getKey();
                    String label = copyResources.getString(copyItem.getStringId_9Hzcbyc());
                    int icon = copyItem.getDrawableId_3I4p1mQ();
                    menuItems.add(new ContextMenuItem(key, label, icon, copyAction));
                }
                TextContextMenuItems pasteItem = TextContextMenuItems.Paste;
                boolean canPaste;
                // Paste is offered only when the field is editable and the clipboard state reports
                // text. Without text, a receive-content configuration that returns a non-null
                // value throws, so only a null provider or a null result reaches canPaste false.
                if (menuState.isEditable()) {
                    if (menuState.clipboardPasteState.hasText) {
                        canPaste = true;
                    } else {
                        Function0 receiveContent = menuState.receiveContentConfiguration;
                        // a non-null receive-content configuration is rejected here
                        if (receiveContent != null && receiveContent.invoke() != null) {
                            throw new ClassCastException();
                        }
                        canPaste = false;
                    }
                } else {
                    canPaste = false;
                }
                ClipboardTask pasteTask = new ClipboardTask(menuState, null, 2);
                ScopedLauncher pasteLauncher = new ScopedLauncher(menuScope, pasteTask, 0);
                Resources pasteResources = menuContext.getResources();
                MenuItemAction pasteAction = new MenuItemAction(pasteLauncher, null, menuState, noToolbar, 4);
                if (canPaste) {
                    Object key = pasteItem.getKey();
                    String label = pasteResources.getString(pasteItem.getStringId_9Hzcbyc());
                    int icon = pasteItem.getDrawableId_3I4p1mQ();
                    menuItems.add(new ContextMenuItem(key, label, icon, pasteAction));
                }
                TextContextMenuItems selectAllItem = TextContextMenuItems.SelectAll;
                TransformedTextFieldState textState = menuState.textFieldState;
                // Select all is hidden only when the selection already spans the whole text. For
                // example, text of length 5 with selection 0 to 5 hides it, while selection 1 to 3
                // shows it; empty text with a collapsed selection hides it too.
                boolean canSelectAll = TextRanges.getLength(textState.getVisualText().selection) != textState.getVisualText().text.length();
                TextToolbarState selectionToolbar = TextToolbarState.Selection;
                SelectionAction selectAllFinish = new SelectionAction(menuState, 4);
                SelectionAction selectAllTask = new SelectionAction(menuState, 5);
                Resources selectAllResources = menuContext.getResources();
                // Select all carries both a task and a finishing action, and it leaves the toolbar
                // in the Selection state so the menu can reappear around the new range.
                MenuItemAction selectAllAction = new MenuItemAction(selectAllTask, selectAllFinish, menuState, selectionToolbar, 4);
                if (canSelectAll) {
                    Object key = selectAllItem.getKey();
                    String label = selectAllResources.getString(selectAllItem.getStringId_9Hzcbyc());
                    int icon = selectAllItem.getDrawableId_3I4p1mQ();
                    menuItems.add(new ContextMenuItem(key, label, icon, selectAllAction));
                }
                TextContextMenuItems autofillItem = TextContextMenuItems.Autofill;
                // Autofill is offered only for an editable field whose selection is collapsed,
                // which is the opposite selection condition from cut and copy.
                boolean canAutofill = menuState.isEditable() && TextRanges.isCollapsed(menuState.textFieldState.getVisualText().selection);
                SelectionAction autofillTask = new SelectionAction(menuState, 6);
                Resources autofillResources = menuContext.getResources();
                MenuItemAction autofillAction = new MenuItemAction(autofillTask, null, menuState, noToolbar, 4);
                if (canAutofill) {
                    Object key = autofillItem.getKey();
                    String label = autofillResources.getString(autofillItem.getStringId_9Hzcbyc());
                    int icon = autofillItem.getDrawableId_3I4p1mQ();
                    menuItems.add(new ContextMenuItem(key, label, icon, autofillAction));
                }
                menuBuilder.separator();
                return Unit.INSTANCE;
            case 8:
                com.lansano.otpublishers.headless.UI.DataModels.j timeoutSource = (com.lansano.otpublishers.headless.UI.DataModels.j) this.firstCapture;
                Function0 valueProvider = (Function0) this.secondCapture;
                String lookupKey = (String) this.thirdCapture;
                Integer timeout = (Integer) obj;
                Intrinsics.checkNotNullParameter(timeout, "timeout");
                // Only a negative timeout short-circuits to an empty Maybe; zero is passed through
                // like any positive count. For example, -1 returns empty at once and 0 builds the
                // full chain.
                if (timeout.intValue() < 0) {
                    return MaybeEmpty.INSTANCE;
                }
                IndexedCallable providerCallable = new IndexedCallable(valueProvider, 2);
                // The value provider is wrapped as a callable source and then chained into the
                // repository query keyed by the captured lookup key, so the provider result feeds
                // that query.
                Single lookup = new io.reactivex.internal.operators.single.c(providerCallable, 0)
                        .c(((Repository) timeoutSource.f).query(new KeyedFunction(lookupKey, 1)));
                // The integer timeout is widened to long and paired with seconds as its unit, so 5
                // means five seconds on the computation scheduler.
                long timeoutSeconds = timeout.intValue();
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler computation = Schedulers.COMPUTATION;
                // The unit and scheduler are null-checked before being used, matching the checks
                // RxJava performs on its own public operators.
                ObjectHelper.requireNonNull(unit, "unit is null");
                ObjectHelper.requireNonNull(computation, "scheduler is null");
                io.reactivex.internal.operators.single.m timed = new io.reactivex.internal.operators.single.m(lookup, timeoutSeconds, computation);
                return new io.reactivex.internal.operators.maybe.b(timed, 1);
            case 9:
                EventProperties eventProperties = (EventProperties) this.firstCapture;
                ClientInfo clientInfo = (ClientInfo) this.secondCapture;
                EventEnricher enricher = (EventEnricher) this.thirdCapture;
                SdkConfiguration sdkConfiguration = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(sdkConfiguration, "configuration");
                SdkConfiguration.Contextual contextual = sdkConfiguration.L;
                // When either boolean of the contextual block is true, the full chain is built
                // even without event properties.
                boolean contextualEnabled = contextual.b || contextual.a;
                // without event properties and contextual enrichment only the client info is reported
                if (eventProperties == null && !contextualEnabled) {
                    return Single.just(MapsKt.mapOf(new Pair("client", clientInfo)));
                }
                com.lansano.otpublishers.headless.UI.DataModels.j lookups = enricher.lookups;
                // The first lookup is built unconditionally; the second and third depend on the
                // client id, so a null id leaves them as empty Maybes.
                IndexedProvider geoIspSource = new IndexedProvider(lookups, 18);
                IndexedFunction geoIspMapper = new IndexedFunction(20);
                NamedLookup geoIspLookup = new NamedLookup(lookups, geoIspMapper, geoIspSource, "GeoIsp");
                io.reactivex.internal.operators.maybe.b geoIspMaybe = new io.reactivex.internal.operators.maybe.b(geoIspLookup, 0);
                io.reactivex.internal.operators.maybe.e geoIsp = new io.reactivex.internal.operators.maybe.e(geoIspMaybe);
                String clientId = clientInfo.a;
                Maybe watson;
                // A null client id skips the request entirely and substitutes MaybeEmpty, so no
                // client-specific lookup is attempted without an id.
                if (clientId == null) {
                    watson = MaybeEmpty.INSTANCE;
                } else {
                    IndexedAction watsonRequest = new IndexedAction(11, lookups, clientInfo);
                    IndexedFunction watsonMapper = new IndexedFunction(19);
                    NamedLookup watsonLookup = new NamedLookup(lookups, watsonMapper, watsonRequest, "Watson");
                    io.reactivex.internal.operators.maybe.b watsonMaybe = new io.reactivex.internal.operators.maybe.b(watsonLookup, 0);
                    watson = new io.reactivex.internal.operators.maybe.e(watsonMaybe);
                }
                Maybe contextualResult;
                if (clientId == null) {
                    contextualResult = MaybeEmpty.INSTANCE;
                } else {
                    ContextualRequest contextualRequest = new ContextualRequest(lookups, 1, clientInfo, eventProperties);
                    IndexedFunction contextualMapper = new IndexedFunction(21);
                    NamedLookup contextualLookup = new NamedLookup(lookups, contextualMapper, contextualRequest, "Contextual");
                    io.reactivex.internal.operators.maybe.b contextualMaybe = new io.reactivex.internal.operators.maybe.b(contextualLookup, 0);
                    contextualResult = new io.reactivex.internal.operators.maybe.e(contextualMaybe);
                }
                // The event properties are read through a callable, so absent properties give a
                // Maybe with no value rather than a failure.
                IndexedCallable propertiesCallable = new IndexedCallable(eventProperties, 3);
                io.reactivex.internal.operators.maybe.k propertiesMaybe = new io.reactivex.internal.operators.maybe.k(propertiesCallable);
                // The merger combines the properties with the first two lookup results; the
                // contextual result is held back for the branch-10 stage instead.
                EnrichmentMerger merger = new EnrichmentMerger(enricher, geoIsp, watson, 0);
                FunctionAdapter mergeFunction = new FunctionAdapter(merger, 15);
                io.reactivex.internal.operators.maybe.e merged = new io.reactivex.internal.operators.maybe.e(propertiesMaybe, mergeFunction, 1);
                // A fresh empty LinkedHashMap is paired with the merged result, so the chain
                // carries a map even when the merged Maybe yields nothing, and each call builds
                // its own map instance.
                io.reactivex.internal.operators.single.b emptyMap = Single.just(new LinkedHashMap<>());
                io.reactivex.internal.operators.maybe.r withDefault = new io.reactivex.internal.operators.maybe.r(0, merged, emptyMap);
                // Creates the branch-10 stage with the enricher first, the contextual Maybe second
                // and the configuration third, matching the casts branch 10 performs.
                SwitchLambda contextualStep = new SwitchLambda(enricher, 10, contextualResult, sdkConfiguration);
                FunctionAdapter contextualFunction = new FunctionAdapter(contextualStep, 22);
                io.reactivex.internal.operators.single.f enriched = new io.reactivex.internal.operators.single.f(withDefault, contextualFunction, 0);
                // The client info step is attached last, after the contextual stage, so it sees
                // the map produced by every earlier step.
                com.pubmatic.sdk.webrendering.mraid.s clientStep = new com.pubmatic.sdk.webrendering.mraid.s(clientInfo, 15);
                FunctionAdapter clientFunction = new FunctionAdapter(clientStep, 23);
                return new io.reactivex.internal.operators.single.f(enriched, clientFunction, 1);
            case 10:
                EventEnricher contextEnricher = (EventEnricher) this.firstCapture;
                Maybe contextualSource = (Maybe) this.secondCapture;
                SdkConfiguration enrichConfiguration = (SdkConfiguration) this.thirdCapture;
                Map enrichedMap = (Map) obj;
                Intrinsics.checkNotNullParameter(enrichedMap, "enrichedMap");
                // Only one of the two contextual booleans is forwarded to the enrichment step,
                // together with the incoming map.
                boolean contextualFlag = enrichConfiguration.L.b;
                EnrichmentStep enrichmentStep = new EnrichmentStep(0, enrichedMap, contextualFlag);
                FunctionAdapter stepFunction = new FunctionAdapter(enrichmentStep, 24);
                io.reactivex.internal.operators.maybe.e contextualMapped = new io.reactivex.internal.operators.maybe.e(contextualSource, stepFunction, 2);
                // The unchanged incoming map is supplied as a Single beside the mapped contextual
                // source, so this stage always has the branch-9 map to fall back on.
                io.reactivex.internal.operators.single.b fallbackMap = Single.just(enrichedMap);
                return new io.reactivex.internal.operators.maybe.r(0, contextualMapped, fallbackMap);
            case 11:
                // Builds the tuple in the order list, primary, secondary, pair second, options;
                // branch 12 reads first as a List, third as a String and fifth as options, so this
                // order and the secondary's runtime type must match those reads.
                return new Tuple5((List) this.secondCapture, ((ProcessingState) this.firstCapture).primary, ((ProcessingState) this.firstCapture).secondary, (List) ((Pair) obj).getSecond(), (ProcessorOptions) this.thirdCapture);
            case 12:
                DispatcherContext dispatcher = (DispatcherContext) this.firstCapture;
                EventProcessor processor = (EventProcessor) this.secondCapture;
                EventPipeline pipeline = (EventPipeline) this.thirdCapture;
                Tuple5 tuple = (Tuple5) obj;
                Intrinsics.checkNotNullParameter(tuple, "tuple");
                // The processing task is wrapped as a Single tied to the captured dispatcher, so
                // the work runs there once the Single is subscribed.
                return RxBridge.single(dispatcher, new ProcessTask(processor, tuple, pipeline, (List) tuple.first, (String) tuple.third, (ProcessorOptions) tuple.fifth, null, 4));
            case 14:
                LifecycleRegistrar registrar = (LifecycleRegistrar) this.firstCapture;
                LifecycleOwner owner = (LifecycleOwner) this.secondCapture;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.thirdCapture;
                // Registration happens at once during invoke; the returned disposer wraps the same
                // callback instance that was registered.
                registrar.register(owner, lifecycleCallback);
                return new CallbackDisposer(lifecycleCallback, 1);
            case 15:
                ScrollableNode scrollNode = (ScrollableNode) this.firstCapture;
                Job job = (Job) this.secondCapture;
                ScrollLogicHolder logicHolder = (ScrollLogicHolder) this.thirdCapture;
                float requested = ((Float) obj).floatValue();
                // The sign flip runs in both directions: requested is scaled by direction before
                // dispatch and the consumed amount is multiplied by direction again, so consumed
                // returns to the requested sign.
                float direction = scrollNode.reverseDirection ? 1.0f : -1.0f;
                float scaled = direction * requested;
                ScrollingLogic scrollingLogic = scrollNode.scrollingLogic;
                long delta = scrollingLogic.reverseIfNeeded(scrollingLogic.toOffset(scaled));
                ScrollingLogic holderLogic = logicHolder.logic;
                // The delta goes through the holder's scrolling logic and its nested scroll scope,
                // letting nested scroll parents share it before the consumed amount is read back.
                float consumed = scrollingLogic.toFloat(scrollingLogic.reverseIfNeeded(holderLogic.dispatchScroll(holderLogic.nestedScrollScope, delta, 1))) * direction;
                // The animation job is cancelled when less than the requested distance was
                // consumed. For example, requested 10 with 10 consumed continues, while 4 consumed
                // cancels; a request of 0 never cancels because 0 is not below 0.
                if (Math.abs(consumed) < Math.abs(requested)) {
                    job.cancel(Coroutines.cancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + requested + ")", null));
                }
                return Unit.INSTANCE;
            case 16:
                // Each frame scrolls only the change since the previous frame. For example, an
                // animated value of 30 after 20 scrolls by 10.
                float frameDelta = ((Number) ((AnimationScope) obj).valueState.getValue()).floatValue() - ((FloatRef) this.firstCapture).element;
                float scrolled = ((ScrollScope) this.secondCapture).scrollBy(frameDelta);
                FloatRef previousValue = (FloatRef) this.firstCapture;
                // The previous value is updated even when the frame is about to be cancelled, so
                // the reference stays in step with the animation's last value.
                previousValue.element = ((Number) ((AnimationScope) obj).valueState.getValue()).floatValue();
                FloatRef velocity = (FloatRef) this.thirdCapture;
                // The velocity is converted from the animation's vector form on each frame, so
                // after cancellation it holds the velocity at the stopping frame.
                velocity.element = ((Number) ((AnimationScope) obj).typeConverter.convertFromVector.invoke(((AnimationScope) obj).velocityVector)).floatValue();
                // Cancels when the scroll consumed more than half a pixel less or more than asked.
                // For example, a delta of 10 with 9.2 scrolled leaves 0.8 and cancels, while 9.6
                // leaves 0.4 and continues.
                if (Math.abs(frameDelta - scrolled) > 0.5f) {
                    ((AnimationScope) obj).cancelAnimation();
                }
                return Unit.INSTANCE;
            case 17:
                SaveableStateHolder stateHolder = (SaveableStateHolder) this.firstCapture;
                Object entryKey = this.secondCapture;
                SaveableEntry entry = (SaveableEntry) this.thirdCapture;
                MutableScatterMap registries = stateHolder.registries;
                // A key may be registered only once at a time; a duplicate throws before any state
                // changes, so the first registration stays intact.
                if (registries.contains(entryKey)) {
                    throw new IllegalArgumentException(("Key " + entryKey + " was used multiple times ").toString());
                }
                // The saved state is removed before registering, so a key's earlier saved value is
                // consumed by this entry and not restored again.
                stateHolder.savedStates.remove(entryKey);
                registries.set(entryKey, entry);
                // The returned disposer holds the holder, key and entry, so disposal can find the
                // registration made here.
                return new EntryDisposer(stateHolder, entryKey, entry);
            case 18:
                HandleHitTest hitTest = (HandleHitTest) this.firstCapture;
                PointerFilter pointerFilter = (PointerFilter) this.secondCapture;
                BooleanRef handled = (BooleanRef) this.thirdCapture;
                PointerInputChange change = (PointerInputChange) obj;
                // A change is consumed only when its position hits the handle under the captured
                // filter; the shared flag is then set to true and is never set back to false here.
                if (hitTest.matches(change.position, pointerFilter)) {
                    change.consume();
                    handled.element = true;
                }
                return Unit.INSTANCE;
            case 19:
                TextFieldSelectionManager legacyManager = (TextFieldSelectionManager) this.firstCapture;
                CoroutineScope legacyScope = (CoroutineScope) this.secondCapture;
                Context legacyContext = (Context) this.thirdCapture;
                ContextMenuScope legacyBuilder = (ContextMenuScope) obj;
                legacyBuilder.separator();
                MutableObjectList legacyItems = legacyBuilder.items;
                TextContextMenuItems legacyCutItem = TextContextMenuItems.Cut;
                // The legacy cut, copy and paste conditions also require a clipboard. Unlike the
                // branch-7 menu, there is no password check, so a non-collapsed selection in an
                // editable field with a clipboard shows cut.
                boolean legacyCanCut = !TextRanges.isCollapsed(legacyManager.getValue().selection) && legacyManager.isEditable() && legacyManager.clipboard != null;
                LegacyClipboardTask legacyCutTask = new LegacyClipboardTask(legacyManager, null, 1);
                ScopedLauncher legacyCutLauncher = new ScopedLauncher(legacyScope, legacyCutTask, 1);
                Resources legacyCutResources = legacyContext.getResources();
                MenuClickHandler legacyCutHandler = new MenuClickHandler(2, legacyCutLauncher, null);
                if (legacyCanCut) {
                    Object key = legacyCutItem.getKey();
                    String label = legacyCutResources.getString(legacyCutItem.getStringId_9Hzcbyc());
                    int icon = legacyCutItem.getDrawableId_3I4p1mQ();
                    legacyItems.add(new ContextMenuItem(key, label, icon, legacyCutHandler));
                }
                TextContextMenuItems legacyCopyItem = TextContextMenuItems.Copy;
                boolean legacyCanCopy = !TextRanges.isCollapsed(legacyManager.getValue().selection) && legacyManager.clipboard != null;
                LegacyClipboardTask legacyCopyTask = new LegacyClipboardTask(legacyManager, null, 2);
                ScopedLauncher legacyCopyLauncher = new ScopedLauncher(legacyScope, legacyCopyTask, 1);
                Resources legacyCopyResources = legacyContext.getResources();
                MenuClickHandler legacyCopyHandler = new MenuClickHandler(2, legacyCopyLauncher, null);
                if (legacyCanCopy) {
                    Object key = legacyCopyItem.getKey();
                    String label = legacyCopyResources.getString(legacyCopyItem.getStringId_9Hzcbyc());
                    int icon = legacyCopyItem.getDrawableId_3I4p1mQ();
                    legacyItems.add(new ContextMenuItem(key, label, icon, legacyCopyHandler));
                }
                TextContextMenuItems legacyPasteItem = TextContextMenuItems.Paste;
                // Paste availability here comes from a stored Boolean state rather than from the
                // clipboard paste state used in branch 7; a null stored value throws on unboxing.
                boolean legacyCanPaste = legacyManager.isEditable() && ((Boolean) legacyManager.pasteAvailableState.getValue()).booleanValue() && legacyManager.clipboard != null;
                LegacyClipboardTask legacyPasteTask = new LegacyClipboardTask(legacyManager, null, 3);
                ScopedLauncher legacyPasteLauncher = new ScopedLauncher(legacyScope, legacyPasteTask, 1);
                Resources legacyPasteResources = legacyContext.getResources();
                MenuClickHandler legacyPasteHandler = new MenuClickHandler(2, legacyPasteLauncher, null);
                if (legacyCanPaste) {
                    Object key = legacyPasteItem.getKey();
                    String label = legacyPasteResources.getString(legacyPasteItem.getStringId_9Hzcbyc());
                    int icon = legacyPasteItem.getDrawableId_3I4p1mQ();
                    legacyItems.add(new ContextMenuItem(key, label, icon, legacyPasteHandler));
                }
                TextContextMenuItems legacySelectAllItem = TextContextMenuItems.SelectAll;
                // Same rule as branch 7: select all is hidden only when the selection length
                // equals the text length, here read from the annotated string of the manager's
                // value.
                boolean legacyCanSelectAll = TextRanges.getLength(legacyManager.getValue().selection) != legacyManager.getValue().annotatedString.text.length();
                LegacySelectionAction legacySelectAllFinish = new LegacySelectionAction(legacyManager, 0);
                LegacySelectionAction legacySelectAllTask = new LegacySelectionAction(legacyManager, 1);
                Resources legacySelectAllResources = legacyContext.getResources();
                MenuClickHandler legacySelectAllHandler = new MenuClickHandler(2, legacySelectAllTask, legacySelectAllFinish);
                if (legacyCanSelectAll) {
                    Object key = legacySelectAllItem.getKey();
                    String label = legacySelectAllResources.getString(legacySelectAllItem.getStringId_9Hzcbyc());
                    int icon = legacySelectAllItem.getDrawableId_3I4p1mQ();
                    legacyItems.add(new ContextMenuItem(key, label, icon, legacySelectAllHandler));
                }
                TextContextMenuItems legacyAutofillItem = TextContextMenuItems.Autofill;
                boolean legacyCanAutofill = legacyManager.isEditable() && TextRanges.isCollapsed(legacyManager.getValue().selection);
                LegacySelectionAction legacyAutofillTask = new LegacySelectionAction(legacyManager, 2);
                Resources legacyAutofillResources = legacyContext.getResources();
                MenuClickHandler legacyAutofillHandler = new MenuClickHandler(2, legacyAutofillTask, null);
                if (legacyCanAutofill) {
                    Object key = legacyAutofillItem.getKey();
                    String label = legacyAutofillResources.getString(legacyAutofillItem.getStringId_9Hzcbyc());
                    int icon = legacyAutofillItem.getDrawableId_3I4p1mQ();
                    legacyItems.add(new ContextMenuItem(key, label, icon, legacyAutofillHandler));
                }
                legacyBuilder.separator();
                return Unit.INSTANCE;
            case 20:
                // Forwards the tracker, the name string, the properties and the incoming list to
                // the tracker's static method and returns whatever it produces.
                return EventTrackerImpl.c((EventTrackerImpl) this.firstCapture, (String) this.secondCapture, (EventProperties) this.thirdCapture, (List) obj);
            case 21:
                com.uber.rxdogtag.p timerSource = (com.uber.rxdogtag.p) this.firstCapture;
                Function0 clock = (Function0) this.secondCapture;
                DurationCallback durationCallback = (DurationCallback) this.thirdCapture;
                // The duration is reported only when the argument is true; false does nothing and
                // returns Unit.
                if (((Boolean) obj).booleanValue()) {
                    SessionTimer timer = (SessionTimer) timerSource;
                    long elapsedMillis;
                    if (timer instanceof FixedTimer) {
                        elapsedMillis = ((FixedTimer) timerSource).durationMillis;
                    } else {
                        // Only the two timer kinds are handled; any other SessionTimer subtype
                        // throws NoWhenBranchMatchedException instead of reporting.
                        if (!(timer instanceof RunningTimer)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        long now = ((Number) clock.invoke()).longValue();
                        RunningTimer runningTimer = (RunningTimer) timerSource;
                        // A running timer adds its carried offset to the time since it started.
                        // For example, now 10000, start 4000 and offset 1500 give 7500
                        // milliseconds.
                        elapsedMillis = now - runningTimer.startMillis + runningTimer.offsetMillis;
                    }
                    // The conversion truncates toward zero, so 7500 milliseconds report as 7
                    // seconds and anything under 1000 reports as 0.
                    long elapsedSeconds = TimeUnit.SECONDS.convert(elapsedMillis, TimeUnit.MILLISECONDS);
                    durationCallback.invoke(timer.getName(), elapsedSeconds);
                }
                return Unit.INSTANCE;
            case 22:
                IdentifierCollector collector = (IdentifierCollector) this.firstCapture;
                IdentifierKey identifierKey = (IdentifierKey) this.secondCapture;
                SdkConfiguration.AutoCollectedIdentifier identifier = (SdkConfiguration.AutoCollectedIdentifier) this.thirdCapture;
                // The cast to ProcessingState throws when the argument has another type, and the
                // null check rejects null; otherwise the argument itself is not used.
                Intrinsics.checkNotNullParameter((ProcessingState) obj, "it");
                int identifierType = identifier.a;
                PersistentStore store = collector.store;
                IndexedCallable storeCallable = new IndexedCallable(store, 7);
                io.reactivex.internal.operators.maybe.k storedValue = new io.reactivex.internal.operators.maybe.k(storeCallable);
                Scheduler ioScheduler = Schedulers.IO;
                ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                // The stored value is read through a callable and paired with the IO scheduler,
                // keeping the store access off the calling thread.
                io.reactivex.internal.operators.maybe.e storedOnIo = new io.reactivex.internal.operators.maybe.e(storedValue, ioScheduler, 4);
                // The update gets the collector, the key and the integer read from the identifier,
                // so each identifier kind keeps its own stored value.
                IdentifierUpdate identifierUpdate = new IdentifierUpdate(collector, identifierKey, identifierType, 4);
                ConsumerAdapter updateFunction = new ConsumerAdapter(identifierUpdate, 17);
                return new io.reactivex.internal.operators.completable.e(3, storedOnIo, updateFunction);
            case 24:
                net.sydalor.android.youtube3.YouTubePlayerHolder playerHolder = (net.sydalor.android.youtube3.YouTubePlayerHolder) this.firstCapture;
                YtVideoModel videoModel = (YtVideoModel) this.secondCapture;
                MutableState playerState = (MutableState) this.thirdCapture;
                Context viewContext = (Context) obj;
                Intrinsics.checkNotNullParameter(viewContext, "context");
                // A new player view is created on every invoke, so each call yields a separate
                // view with its own listeners.
                YouTubePlayerView youTubePlayerView = new YouTubePlayerView(viewContext, null, 0);
                LogTree.tree.tag("Casey");
                youTubePlayerView.toString();
                LogTree.log();
                PlayerStateListener stateListener = new PlayerStateListener(playerState, 2);
                ListenerHolder listenerHolder = youTubePlayerView.c.getWebViewYouTubePlayer$youtubeplayer_productionRelease().d;
                // The listener is added while holding the holder's lock object, the same object
                // guarding its listener list, so the add cannot interleave with other code
                // synchronizing on that lock.
                synchronized (listenerHolder.lock) {
                    listenerHolder.listeners.add(stateListener);
                }
                // The new view is stored in the holder before the video model is passed on, so the
                // holder works with this view when it loads the model.
                playerHolder.b = youTubePlayerView;
                playerHolder.d(videoModel);
                // Returning the view lets the caller place it in the layout; the listener added
                // above keeps updating the captured player state.
                return youTubePlayerView;
            case 25:
                Navigator destinationHost = (Navigator) this.firstCapture;
                List extraItems = (List) this.secondCapture;
                Destination destination = (Destination) this.thirdCapture;
                // The incoming destination is only null-checked; the route is always built from
                // the captured destination.
                Intrinsics.checkNotNullParameter((Destination) obj, "it");
                // With extra items the list is forwarded; without them null is passed and the last
                // argument changes from 2 to 6.
                if (extraItems != null) {
                    Navigator.navigateWithDefaults(destinationHost, Routes.routeOf(destination), null, extraItems, 2);
                } else {
                    Navigator.navigateWithDefaults(destinationHost, Routes.routeOf(destination), null, null, 6);
                }
                return Unit.INSTANCE;
            case 26:
                // Works like the scroll frame in branch 16: only the change in animated value
                // since the last frame is applied to the slider.
                float sliderDelta = ((Number) ((AnimationScope) obj).valueState.getValue()).floatValue() - ((FloatRef) this.firstCapture).element;
                float startPosition = ((SliderState) this.secondCapture).valueState.getFloatValue();
                SliderState sliderState = (SliderState) this.secondCapture;
                sliderState.setPosition(startPosition + sliderDelta);
                // Moved is measured from the slider's own value after setPosition, so any
                // difference from the requested delta shows up here.
                float moved = ((SliderState) this.secondCapture).valueState.getFloatValue() - startPosition;
                FloatRef lastSliderValue = (FloatRef) this.firstCapture;
                lastSliderValue.element = ((Number) ((AnimationScope) obj).valueState.getValue()).floatValue();
                FloatRef sliderVelocity = (FloatRef) this.thirdCapture;
                sliderVelocity.element = ((Number) ((AnimationScope) obj).typeConverter.convertFromVector.invoke(((AnimationScope) obj).velocityVector)).floatValue();
                // Cancels when the slider moved more than 0.5 away from the requested delta. For
                // example, a delta of 2.0 that moves the slider only 1.2 cancels, while 1.7
                // continues.
                if (Math.abs(sliderDelta - moved) > 0.5f) {
                    ((AnimationScope) obj).cancelAnimation();
                }
                return Unit.INSTANCE;
            case 27:
                // The sheet animation runs in a coroutine toward the given float; the completion
                // handler gets the sheet and the callback and runs when that job ends, whether it
                // finishes or is cancelled.
                Coroutines.launch((CoroutineScope) this.firstCapture, null, null, new SheetAnimationTask((SheetState) this.secondCapture, ((Float) obj).floatValue(), null, 1), 3).invokeOnCompletion(new SheetCompletionHandler((SheetState) this.secondCapture, (Function0) this.thirdCapture, 1));
                return Unit.INSTANCE;
            case 28:
                SizeSupplier sizeSupplier = (SizeSupplier) this.firstCapture;
                PaddingValues paddingValues = (PaddingValues) this.secondCapture;
                Horizontal labelAlignment = (Horizontal) this.thirdCapture;
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                long labelSize = ((Size) sizeSupplier.get()).packedValue;
                // The packed size keeps the width's float bits in the upper 32 bits and the
                // height's in the lower 32, so the shift and bit cast recover the width.
                float labelWidth = Float.intBitsToFloat((int) (labelSize >> 32));
                // A zero or negative label width skips the clip and draws the content as-is.
                if (labelWidth > 0.0f) {
                    float cutoutPadding = drawScope.toPx(LabelDefaults.cutoutPadding);
                    CanvasDrawScope canvasScope = drawScope.canvasScope;
                    float startPadding = drawScope.toPx(paddingValues.calculateLeftPadding(drawScope.getLayoutDirection()));
                    float endPadding = drawScope.toPx(paddingValues.calculateRightPadding(drawScope.getLayoutDirection()));
                    // The label is aligned within the width left after both paddings and then
                    // shifted by the start padding. For example, a 300 px canvas with 16 px
                    // paddings and start alignment gives labelStart 16.
                    float labelStart = labelAlignment.align(MathKt.roundToInt(labelWidth),
                            MathKt.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - startPadding - endPadding),
                            drawScope.getLayoutDirection()) + startPadding;
                    float divisor = 2;
                    float halfWidth = labelWidth / divisor;
                    float labelCenter = labelStart + halfWidth;
                    float rawLeft = labelCenter - halfWidth - cutoutPadding;
                    // Since labelCenter minus halfWidth equals labelStart, left is labelStart less
                    // the cutout padding, clamped at 0. For example, labelStart 16, width 80 and
                    // cutout 4 give left 12 and right 100, with right clamped to the canvas width.
                    float left = rawLeft < 0.0f ? 0.0f : rawLeft;
                    float rawRight = labelCenter + halfWidth + cutoutPadding;
                    float canvasWidth = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                    float right = rawRight > canvasWidth ? canvasWidth : rawRight;
                    float labelHeight = Float.intBitsToFloat((int) (labelSize & 0xffffffffL));
                    // The rectangle is centered vertically on the top edge. For example, a label
                    // height of 20 gives top -10 and bottom 10, half of it above the canvas
                    // origin.
                    float top = -labelHeight / divisor;
                    float bottom = labelHeight / divisor;
                    DrawContext drawContext = canvasScope.drawContext;
                    // The size is captured before save so the finally block can restore both the
                    // canvas state and the draw context size.
                    long previousSize = drawContext.getSize();
                    // save must precede the clip, and the finally block restores after drawing, so
                    // an exception in drawContent still leaves the canvas and size as they were.
                    drawContext.getCanvas().save();
                    try {
                        ((DrawContext) ((LogTree) drawContext.transform).context).getCanvas()
                                .clipRect(left, top, right, bottom, 0);
                        drawScope.drawContent();
                    } finally {
                        com.lansano.otpublishers.headless.Internal.Helper.a.A(drawContext, previousSize);
                    }
                } else {
                    // Without a label the content is drawn with no clip and no save or restore.
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every branch value not matched above; the captures here must be an
                // ObjectRef holding the main placeable, an optional offset and the overlay
                // placeable.
                ObjectRef mainPlaceable = (ObjectRef) this.firstCapture;
                Offset overlayOffset = (Offset) this.secondCapture;
                Placeable overlayPlaceable = (Placeable) this.thirdCapture;
                PlacementScope placementScope = (PlacementScope) obj;
                Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                // The main placeable is placed first at the origin, so the overlay, placed
                // afterwards, sits on top of it.
                PlacementScope.placeRelative(placementScope, (Placeable) mainPlaceable.element, 0, 0);
                if (overlayOffset != null) {
                    long packedOffset = overlayOffset.packedValue;
                    // Offset floats are truncated toward zero by the int casts. For example, an
                    // offset of (12.7, 3.2) places the overlay at (12, 3), and a null offset
                    // leaves the overlay unplaced.
                    PlacementScope.placeRelative(placementScope, overlayPlaceable, (int) Float.intBitsToFloat((int) (packedOffset >> 32)),
                            (int) Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the list into the second capture and the branch last; branches 0, 11 and 25 read their
     * list from the second capture, matching this placement.
     */
    public SwitchLambda(List list, Object firstCapture, Object thirdCapture, int branch) {
        this.branch = branch;
        this.secondCapture = list;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Fixes the branch to 16, storing the previous-value ref, scroll scope and velocity ref in the
     * order that branch reads them.
     */
    public SwitchLambda(FloatRef previousValue, ScrollScope scrollScope, FloatRef velocity, ScrollAnimationSpec animationSpec) {
        this.branch = 16;
        this.firstCapture = previousValue;
        this.secondCapture = scrollScope;
        this.thirdCapture = velocity;
    }

    /**
     * Fixes the branch to 15, storing the scrollable node, the job to cancel and the logic holder
     * in the order that branch reads them.
     */
    public SwitchLambda(ScrollableNode scrollNode, ScrollRequest request, Job job, ScrollLogicHolder logicHolder) {
        this.branch = 15;
        this.firstCapture = scrollNode;
        this.secondCapture = job;
        this.thirdCapture = logicHolder;
    }
}
