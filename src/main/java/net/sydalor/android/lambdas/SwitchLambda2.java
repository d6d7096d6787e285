/*
 * Packs many two-argument lambdas into one Function2 class. The constructors store a selector and
 * up to three captured objects. invoke(p1, p2) switches on the selector and casts the captures and
 * arguments to the types that case expects. Most cases are composable bodies, where p1 is the
 * Composer and p2 the changed-bits integer: some call a composable with fixed flags, while others
 * first ask the composer whether they must run or may skip. Other cases handle drag input,
 * visibility tracking, event-batch bookkeeping, and building merged segment state from a
 * StateJoiner and a UserState. Capture order differs between constructors, so a caller must store
 * values in the slots the chosen case reads.
 */
package net.sydalor.android.lambdas;

import androidx.compose.foundation.text.Handle;
import androidx.compose.ui.tooling.PreviewActivity;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.Topic;
import com.torvalix.app.core.common.model.image.ApImage;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.engine.model.LookalikeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.authors.AuthorInfo;
import net.sydalor.android.authorui.AuthorRowKt;
import net.sydalor.android.tracking.EventBatchDependencies;
import net.sydalor.android.buttonlabels.ButtonLabelLambda;
import net.sydalor.android.buttons.ButtonStyle;
import net.sydalor.android.signin2.StateSetterCallback;
import net.sydalor.android.collect.ImmutableCollections;
import net.sydalor.android.composables.ComposableContent;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.content.ContentInvoker;
import net.sydalor.android.engine.ScriptEngine;
import net.sydalor.android.events.TrackedEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.geometry.Offset;
import net.sydalor.android.gestures.DragState;
import net.sydalor.android.gestures.SliderMeasure;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.haptics.HapticFeedback;
import net.sydalor.android.htmlcard.EmbeddedHtmlCardKt;
import net.sydalor.android.embed.EmbeddedHtmlData;
import net.sydalor.android.imagepicker.ImagePickerUiState;
import net.sydalor.android.imagepickerui.ImagePickerKt;
import kotlinx.collections.immutable.ImmutableSet;
import net.sydalor.android.inputs.TextFieldViewKt;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.merge.StateMergeLambda;
import net.sydalor.android.metacard.EmbeddedMetaCardKt;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.palette.AppColors;
import net.sydalor.android.paywall.PaywallKt;
import net.sydalor.android.pointer.DragCallback;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.refs.MutableFloat;
import net.sydalor.android.refs.MutableLong;
import net.sydalor.android.refs.MutableRef;
import net.sydalor.android.richtext.RichTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import net.sydalor.android.screens.LazyFactory;
import net.sydalor.android.sections.Section;
import net.sydalor.android.sectionui.SectionCarouselKt;
import net.sydalor.android.state.StateHolder;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.share.ShareTypeClickLambda;
import net.sydalor.android.share.ShareUiState;
import net.sydalor.android.sharestate.ShareHeaderState;
import net.sydalor.android.state.SegmentContext;
import net.sydalor.android.queryengine.StateJoiner;
import net.sydalor.android.queryengine.UserState;
import net.sydalor.android.stories.StoriesViewerKt;
import net.sydalor.android.tabmodels.TabViewModel;
import net.sydalor.android.tabs.TabItem;
import net.sydalor.android.tabui.TabContentKt;
import net.sydalor.android.text.TextRefCallback;
import net.sydalor.android.actions.TextFieldController;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.topics.TopicHeaderKt;
import net.sydalor.android.typography.TextContent;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.uistate.ScreenUiState;
import net.sydalor.android.update.StateUpdateLambda;
import net.sydalor.android.viewmodels.ScreenViewModel;
import net.sydalor.android.weather.WeatherHeaderKt;

public final class SwitchLambda2 implements Function2 {
    /**
     * Selects the branch in invoke(). Kind 12 has no case of its own, so it falls to the default
     * branch along with any other unmatched value.
     */
    public final int kind;
    /**
     * Untyped captures. Each case casts them, so a capture of the wrong type for a kind fails with
     * a ClassCastException only when invoke runs.
     */
    public final Object capture1, capture2, capture3;

    public SwitchLambda2(int arity, int kind, Object capture1, Object capture2, Object capture3) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    /**
     * Stores the selector second but keeps capture1, capture2 and capture3 in their own slots.
     */
    public SwitchLambda2(Object capture1, int kind, Object capture2, Object capture3) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    /**
     * Check the parameter order: the second argument becomes capture3 and the third becomes
     * capture2.
     */
    public SwitchLambda2(Object capture1, Object capture3, Object capture2, int arity, int kind, boolean flag) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture3 = capture3;
        this.capture2 = capture2;
    }

    /**
     * Fixed to kind 10. onBackClick goes into capture3 and uiState into capture2, which is the
     * order case 10 reads them in.
     */
    public SwitchLambda2(ScreenViewModel viewModel, Function0 onBackClick, MutableState uiState) {
        this.kind = 10;
        this.capture1 = viewModel;
        this.capture3 = onBackClick;
        this.capture2 = uiState;
    }

    /**
     * Fixed to kind 22, which reads ids, results and segments from capture1, capture2 and
     * capture3.
     */
    public SwitchLambda2(ScriptEngine engine, Map ids, LookalikeData results, Set unusedSegments, Set segments) {
        this.kind = 22;
        this.capture1 = ids;
        this.capture2 = results;
        this.capture3 = segments;
    }

    /**
     * Fixed to kind 16. onReplay is stored in capture3, style in capture1 and buttonTag in
     * capture2, matching case 16.
     */
    public SwitchLambda2(Function0 onReplay, ButtonStyle style, String buttonTag) {
        this.kind = 16;
        this.capture3 = onReplay;
        this.capture1 = style;
        this.capture2 = buttonTag;
    }

    /**
     * Kinds 21 and 22 return the result of StateJoiner.combine; every other kind returns Unit.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                EmbeddedHtmlData data = (EmbeddedHtmlData) capture1;
                Function1<Pair<String, Boolean>, Unit> onConsentChange = (Function1<Pair<String, Boolean>, Unit>) capture2;
                Function0<Unit> onTactic = (Function0<Unit>) capture3;
                Composer c = (Composer) p1;
                // The composable gets fixed changed flags rather than the caller's p2, which this
                // case never reads.
                EmbeddedHtmlCardKt.EmbeddedHtmlCard(data, onConsentChange, onTactic, c, ComposerUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState isVisible = (MutableState) capture1;
                MutableState seenSent = (MutableState) capture2;
                MutableIntState maxVisible = (MutableIntState) capture3;
                String id = (String) p1;
                int idx = (Integer) p2;
                // A null id skips the set update but still marks seenSent and updates the maximum.
                // The set is rebuilt as a new immutable set instead of being changed in place, so
                // the state receives a new value.
                if (id != null) isVisible.setValue(ImmutableCollections.toImmutableSet((Iterable) SetsKt.plus((ImmutableSet) isVisible.getValue(), id)));
                seenSent.setValue(true);
                // Keeps the highest index seen so far. For example, a stored 3 with idx 5 becomes
                // 5, and idx 2 leaves 3.
                maxVisible.setIntValue(Math.max(maxVisible.getIntValue(), idx));
                return Unit.INSTANCE;
            }
            case 2: {
                MutableLong totalDrag = (MutableLong) capture1;
                StateHolder selectionManager = (StateHolder) capture2;
                MutableLong dragStart = (MutableLong) capture3;
                DragCallback change = (DragCallback) p1;
                Offset dragAmount = (Offset) p2;
                // Adds this drag step to the running total of packed offsets; the assignment also
                // yields the new total for the next line.
                long newTotal = totalDrag.value = Offset.plus(totalDrag.value, dragAmount.packedValue);
                // The handle is placed at the drag start plus the whole accumulated drag, not just
                // the latest delta. So with a start of (10, 0) and steps of (5, 0) then (3, 0),
                // the handle ends at (18, 0).
                selectionManager.setHandlePosition(Handle.Cursor, Offset.plus(dragStart.value, newTotal));

                // The pointer change is consumed, and haptic feedback played, only when the
                // selection update returns true; otherwise the event stays unconsumed.
                if (selectionManager.updateSelection(selectionManager.currentValue())) {
                    change.consume();
                    HapticFeedback hapticFeedback = selectionManager.hapticFeedback;
                    if (hapticFeedback != null) hapticFeedback.performHapticFeedback(9);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Set seenIds = (LinkedHashSet) capture1;
                EventBatchDependencies deps = (EventBatchDependencies) capture2;
                List batch = (List) capture3;
                // Sent events no longer count as pending
                synchronized (seenIds) {
                    Iterable itr = batch;
                    // Fails fast on a null batch before iterating.
                    Intrinsics.checkNotNull(itr);
                    int size = CollectionsKt.collectionSizeOrDefault(itr);
                    ArrayList ids1 = new ArrayList<>(size);
                    for (TrackedEvent item : (Iterable<TrackedEvent>) itr) {
                        ids1.add(Long.valueOf(item.id));
                    }
                    // Drops the id of each event in the batch from the shared set while holding
                    // the set's own monitor, so this removal does not interleave with other code
                    // that locks the same set.
                    seenIds.removeAll(ids1);
                }
                MetricsTracker tracker = deps.metricsTracker;
                // The metric records the number of events in the batch as a double; an empty batch
                // records 0.
                double batchSize = batch.size();
                tracker.track(new Metric("sdk_events_batch_size_total", batchSize));
                return Unit.INSTANCE;
            }
            case 4: {
                String type = (String) capture1;
                String message = (String) capture2;
                Object[] args = (Object[]) capture3;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                int previewStability = PreviewActivity.$stable;
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives false, so the composer may skip the group, while
                // changed 0 or 1 gives true. The low bit is passed on as the second argument.
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Arrays.copyOf passes a copy of every captured argument in args.
                    EmbeddedMetaCardKt.EmbeddedMetaCard(type, message, c, Arrays.copyOf(args, args.length));
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                ImagePickerUiState uiState = (ImagePickerUiState) capture1;
                // Here capture3 holds the modifier and capture2 the selection callback, so callers
                // must store them in those slots.
                Modifier modifier = (Modifier) capture3;
                Function1<String, Unit> onImageSelected = (Function1<String, Unit>) capture2;
                Composer c = (Composer) p1;
                ImagePickerKt.ImagePicker(uiState, modifier, onImageSelected, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                MutableFloat offset = (MutableFloat) capture1;
                DragState state = (DragState) capture2;
                SliderMeasure measure = (SliderMeasure) capture3;
                float pressedValue = (Float) p1;
                // Takes the distance from the current offset to the pressed value, reversed when
                // the state requires, as a drag delta. For example, offset 10 and pressed value 25
                // give 15 before any reversal.
                long deltaOffset = state.toOffset(state.reverseIfNeeded(pressedValue - offset.value));
                DragState measure2 = measure.dragState;
                // Dispatches the delta as a scroll through the measure's drag state, then converts
                // the returned offset back to a float and reverses it again when needed.
                float overDrag = state.reverseIfNeeded(state.toFloat(measure2.dispatchScroll(measure2.scrollScope, deltaOffset, 1)));
                // Offset advances by what the scroll dispatch returned, not by the requested
                // delta, so it tracks what the drag state actually handled.
                offset.value += overDrag;
                return Unit.INSTANCE;
            }
            case 7: {
                AuthorInfo author = (AuthorInfo) capture1;
                // capture3 holds the callback and capture2 the modifier; AuthorRow takes the
                // callback before the modifier.
                Function0<Unit> onMetric = (Function0<Unit>) capture3;
                Modifier modifier = (Modifier) capture2;
                Composer c = (Composer) p1;
                AuthorRowKt.AuthorRow(author, onMetric, modifier, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                String zone = (String) capture1;
                ApImage weatherImage = (ApImage) capture2;
                Modifier modifier = (Modifier) capture3;
                Composer c = (Composer) p1;
                WeatherHeaderKt.WeatherHeader(zone, weatherImage, modifier, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                List stories = (List) capture1;
                Function2<Article, Integer, Unit> onStoryView = (Function2<Article, Integer, Unit>) capture2;
                Function0<Unit> onClose = (Function0<Unit>) capture3;
                Composer c = (Composer) p1;
                StoriesViewerKt.StoriesViewer(stories, onStoryView, onClose, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                ScreenViewModel viewModel = (ScreenViewModel) capture1;
                Function0<Unit> onBackClick = (Function0<Unit>) capture3;
                State uiState = (MutableState) capture2;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The ui state is read inside this composable body on each execution, and the
                    // ContentScreen call gets changed flags of 0.
                    LazyFactory.ContentScreen((ScreenUiState) uiState.getValue(), viewModel, onBackClick, c, 0);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 11: {
                TextContent text = (TextContent) capture1;
                TextStyle style = (TextStyle) capture2;
                MutableRef layoutResult = (MutableRef) capture3;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // layoutResult reaches RichText only through a TextRefCallback wrapper, passed
                    // along with the text and style.
                    RichTextKt.RichText(null, null, text, null, style, 0L, 0.0F, false, null, new TextRefCallback(layoutResult, 1), c, 0, 1003);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13: {
                Modifier modifier = (Modifier) capture1;
                TextFieldController uiState = (TextFieldController) capture2;
                ComposableContent actions = (ComposableContent) capture3;
                Composer c = (Composer) p1;
                TextFieldViewKt.TextFieldView(modifier, uiState, actions, c, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 14: {
                Article article = (Article) capture1;
                String description = (String) capture2;
                Function0<Unit> onSubscribe = (Function0<Unit>) capture3;
                Composer c = (Composer) p1;
                PaywallKt.Paywall(article, description, onSubscribe, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                String buttonTag = (String) capture1;
                ApTypography typography = (ApTypography) capture2;
                AppColors colors = (AppColors) capture3;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Upper-casing with Locale.ROOT makes the label independent of the device
                    // language; for example, "Replay" becomes "REPLAY".
                    String upperCase = buttonTag.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    Integer maxLines = 2;
                    TextStyle labelStyle = typography.buttonLabel();
                    long labelColor = colors.labelColor;
                    long accentColor = colors.accentColor;
                    // The label is limited to two lines, uses the typography's button style and
                    // label colour, and carries the accent colour in a ColorFilter2.
                    LazyFactory.LabelText(null, upperCase, null, maxLines, labelStyle, labelColor, 0.0F, false, false, null, new ColorFilter2(accentColor), null, c, 3072, 0, 3013);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                Function0<Unit> onReplay = (Function0<Unit>) capture3;
                ButtonStyle style = (ButtonStyle) capture1;
                String buttonTag = (String) capture2;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Padding comes from the button style, and the label is a separate composable
                    // lambda built from buttonTag and style, so the button body and its label are
                    // composed as distinct groups.
                    CarouselBuilder.TextButton(onReplay, LayoutModifiers.padding(Modifier.Companion, style.contentPadding()), false, null, null, ComposableLambdaFactory.composableLambda(416243691, new ButtonLabelLambda(1, buttonTag, style), c), c, 1572864, 60);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 17: {
                Modifier modifier = (Modifier) capture1;
                MutableState state = (MutableState) capture2;
                ComposableContent content = (ComposableContent) capture3;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Emits a box layout node around the content, reporting placement to the state
                    Object onPlaced = c.rememberedValue();
                    // The placement callback is built once and remembered. On first composition
                    // the slot holds the empty marker, so a StateSetterCallback over state is
                    // created and stored; later recompositions reuse the stored instance.
                    if (onPlaced == Composer.Companion.getEmpty()) {
                        onPlaced = new StateSetterCallback(state, 10);
                        c.updateRememberedValue(onPlaced);
                    }
                    Modifier placedModifier = LayoutModifiers.onPlaced(modifier, (Function1) onPlaced);
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.DEFAULT, true);
                    // All node values are gathered before the node is opened, because the setters
                    // below apply them to the node that startReusableNode and createNode or
                    // useNode make current.
                    int hashCode = Long.hashCode(c.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(placedModifier, c);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    c.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (c.getInserting()) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    // The measure policy, composition locals, key hash, node update and modifier
                    // are applied between opening the node and invoking the content.
                    ComposerUtils.applyNodeValue(measurePolicy, c, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.applyNodeValue(localMap, c, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.applyKeyHash(c, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.applyNodeUpdate(c, ComposeUiNode.SET_NODE_UPDATE);
                    ComposerUtils.applyNodeValue(materialized, c, ComposeUiNode.Companion.getSetModifier());
                    ContentInvoker.invokeContent(0, content, c, true);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 18: {
                Section section = (Section) capture1;
                // The modifier here is always the empty Modifier.Companion, not a capture;
                // capture2 and capture3 carry the two click callbacks.
                Modifier modifier = Modifier.Companion;
                Function1<Article, Unit> onArticleClick = (Function1<Article, Unit>) capture2;
                Function0<Unit> onSectionClick = (Function0<Unit>) capture3;
                Composer c = (Composer) p1;
                SectionCarouselKt.SectionCarousel(section, modifier, onArticleClick, onSectionClick, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                TabItem tab = (TabItem) capture1;
                Modifier modifier = (Modifier) capture2;
                TabViewModel viewModel = (TabViewModel) capture3;
                Composer c = (Composer) p1;
                TabContentKt.TabContent(tab, modifier, viewModel, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                Topic topic = (Topic) capture1;
                Modifier modifier = (Modifier) capture3;
                Function1 onEventClick = (Function1) capture2;
                Composer c = (Composer) p1;
                TopicHeaderKt.TopicHeader(topic, modifier, onEventClick, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                ScriptEngine engine = (ScriptEngine) capture1;
                String sdkEvent = (String) capture2;
                StateJoiner contentState = (StateJoiner) capture3;
                StateJoiner es = (StateJoiner) p1;
                UserState us = (UserState) p2;
                // es must be non-null even though this case builds its result from us and the
                // captures.
                Intrinsics.checkNotNullParameter(es, "e");
                Intrinsics.checkNotNullParameter(us, "us");
                List skipMergePropertyNames = engine.skipMergePropertyNames;
                Map contentSegments = contentState.segments;
                Map userSegments = us.segments;
                // Keep only the user segments that the content state also knows
                Map mergedSegments = new LinkedHashMap();
                // Keeps only the user segments whose keys are present in the content state,
                // preserving the user's order and values. For example, user {a: 1, b: 2} with
                // content keys {b} gives {b: 2}.
                for (Map.Entry entry : (Set<Map.Entry>) userSegments.entrySet()) {
                    String key = (String) entry.getKey();
                    if (contentSegments.containsKey(key)) mergedSegments.put(entry.getKey(), entry.getValue());
                }
                // The copy of us carries the filtered segments in place of the original ones. It
                // is then handed to combine together with a merge lambda that holds the content
                // state, the copy, the event name and the skip list.
                UserState result = UserState.copy(us, mergedSegments, null, 14);
                return StateJoiner.combine(result,
                        new StateMergeLambda(contentState, result, sdkEvent, skipMergePropertyNames));
            }
            case 22: {
                Map ids = (Map) capture1;
                LookalikeData results = (LookalikeData) capture2;
                Set segments = (Set) capture3;
                StateJoiner es = (StateJoiner) p1;
                UserState us = (UserState) p2;
                Intrinsics.checkNotNullParameter(es, "e");
                Intrinsics.checkNotNullParameter(us, "us");
                // Every segment id becomes a flag set to true
                int capacity = MapsKt.mapCapacity(ids.size());
                Map cohortSegments = new LinkedHashMap(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) ids.entrySet()) {
                    Object key = entry.getKey();
                    Iterable value = (Iterable) entry.getValue();
                    int size = CollectionsKt.collectionSizeOrDefault(value);
                    ArrayList flags = new ArrayList(size);
                    for (String segment : (Iterable<String>) value) {
                        flags.add(new Pair(segment, Boolean.TRUE));
                    }
                    cohortSegments.put(key, MapsKt.toMap(flags));
                }
                // A mutable copy is needed so the first-party entry can be added below.
                Map allSegments = MapsKt.toMutableMap(cohortSegments);
                Iterable firstPartySegments = (Iterable) segments;
                int firstPartySize = CollectionsKt.collectionSizeOrDefault(firstPartySegments);
                ArrayList firstPartyFlags = new ArrayList(firstPartySize);
                for (String segment : (Iterable<String>) firstPartySegments) {
                    firstPartyFlags.add(new Pair(segment, Boolean.TRUE));
                }
                // First-party segments go under the key "1p". put overwrites, so a cohort entry
                // with that same key is replaced.
                allSegments.put("1p", MapsKt.toMap(firstPartyFlags));
                Iterable group = (Iterable) results.models;
                int groupSize = CollectionsKt.collectionSizeOrDefault(group);
                ArrayList models = new ArrayList(groupSize);
                for (LookalikeModel model : (Iterable<LookalikeModel>) group) {
                    // Each lookalike model maps its id to a one-entry map, {"1p": its segments}.
                    // If two models share an id, toMap keeps the later one.
                    models.add(new Pair(model.id, MapsKt.mapOf(new Pair("1p", model.segments))));
                }
                Map lookalikeSegments = MapsKt.toMap(models);
                // The context combines the full segment map with the lookalike map. combine
                // receives us together with an update lambda that holds this context, es and us.
                SegmentContext context = new SegmentContext(null, allSegments, lookalikeSegments, 3);
                return StateJoiner.combine(us, new StateUpdateLambda(context, 5, es, us));
            }
            case 23: {
                ShareUiState state = (ShareUiState) capture1;
                Function1 onShareTypeClick = (Function1) capture2;
                MutableState showDialog = (MutableState) capture3;
                Composer c = (Composer) p1;
                int changed = (Integer) p2;
                if (c.shouldExecute((changed & 3) != 2, changed & 1)) {
                    List types = state.shareTypes;
                    // The click handler is rebuilt when onShareTypeClick differs from the previous
                    // composition or on first use. Otherwise the remembered instance is reused, so
                    // ShareTypeList sees the same lambda across recompositions.
                    boolean callbackChanged = c.changed(onShareTypeClick);
                    Object onTypeClick = c.rememberedValue();
                    if (callbackChanged || onTypeClick == Composer.Companion.getEmpty()) {
                        onTypeClick = new ShareTypeClickLambda(1, onShareTypeClick, showDialog);
                        c.updateRememberedValue(onTypeClick);
                    }
                    // Passes no modifier, so ShareTypeList uses whatever it does for a null
                    // modifier.
                    ShareSheetKt.ShareTypeList(types, null, (Function1) onTypeClick, c, 0);
                } else c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 24: {
                ShareHeaderState state = (ShareHeaderState) capture1;
                Modifier modifier = (Modifier) capture3;
                // capture2 holds the title and capture3 the modifier; ShareHeader takes the title
                // before the modifier.
                String title = (String) capture2;
                Composer c = (Composer) p1;
                ShareSheetKt.ShareHeader(state, title, modifier, c, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 12 and any other unmatched value. It reads a list, a click
                // callback and a modifier from the three captures, in that order.
                List tags = (List) capture1;
                Function1<String, Unit> onStoryClick = (Function1<String, Unit>) capture2;
                Modifier modifier = (Modifier) capture3;
                Composer c = (Composer) p1;
                ShareSheetKt.ShareTypeList(tags, modifier, onStoryClick, c, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
