/*
 * Adapts many different callbacks to one Function1 shape: the constructor captures a case number
 * plus two objects, and invoke picks a switch branch by caseIndex, casts receiver, argument and
 * the call's input to the types that branch expects, and returns that branch's result. Branches
 * range from Room inserts and raw SQL execution to login-result handling, identity collection,
 * drawing, lazy-list setup, saveable-state registration and bottom-sheet animation. Nothing is
 * shared between branches except the two captured fields, so each instance always runs the same
 * branch. A receiver or argument of the wrong type for the chosen case fails with
 * ClassCastException at invoke time, not at construction.
 */
package net.sydalor.android.events;

import android.view.View;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.facebook.FacebookException;
import com.lansano.otpublishers.headless.UI.UIProperty.i;
import com.lansano.otpublishers.headless.cmp.api.r;
import com.welredor.android.Alias;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Completable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.actions.FunctionWrapper;
import net.sydalor.android.alias.AliasEntity;
import net.sydalor.android.aliasdb.AliasDao;
import net.sydalor.android.aliasid.AliasId;
import net.sydalor.android.animation.Manager;
import net.sydalor.android.author.ContentItem;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks5.SheetAnimationTask;
import net.sydalor.android.callbacks5.SheetScaling;
import androidx.compose.material3.SheetState;
import net.sydalor.android.checks.StateChecks;
import net.sydalor.android.compose2.IndexedListGetter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import net.sydalor.android.connection.ConnectionHolder;
import net.sydalor.android.consumers.Consumer2;
import net.sydalor.android.coroutine2.LinkHandler;
import net.sydalor.android.coroutine2.MainEventLoop;
import net.sydalor.android.coroutine2.TrackerComponents;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.jwpcontrols.SuspendTask;
import net.sydalor.android.disposables.DisposeAction;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import net.sydalor.android.drawing.DrawTarget;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.featureflags.SelectionListLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphicslayer.ColorValues;
import net.sydalor.android.graphicslayer.LayerScope;
import net.sydalor.android.grid.LazyGridItemProvider;
import net.sydalor.android.grid.SpanItem;
import net.sydalor.android.handles.Handle;
import net.sydalor.android.identification.AdvertisingIdCollector;
import net.sydalor.android.identification.GeoInfoDependencies;
import net.sydalor.android.identification.IdentificationStore;
import net.sydalor.android.identification.IdentityDeletion;
import net.sydalor.android.identification.UiStateProvider;
import net.sydalor.android.interaction.InteractionNode;
import net.sydalor.android.interaction.InteractionState;
import net.sydalor.android.interaction.StateRegistryHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.layoutconstraints.PackedConstraints;
import androidx.compose.foundation.lazy.LazyListScope;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.login2.FacebookLoginData;
import net.sydalor.android.modifiers.Record;
import net.sydalor.android.modifiers.StrokeElementNode;
import net.sydalor.android.modifiers.StrokeNode;
import net.sydalor.android.otpflow.RegistrationTask;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.player2.ExitFullScreen;
import net.sydalor.android.player2.PauseManually;
import net.sydalor.android.player2.Play;
import net.sydalor.android.player2.PlayerEvent;
import net.sydalor.android.player2.Release;
import net.sydalor.android.player2.Restart;
import net.sydalor.android.player2.Seek;
import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.properties.ImageTransformation;
import net.sydalor.android.registration.RegistrationInput;
import net.sydalor.android.request.QueryPlanner;
import net.sydalor.android.result2.CancelledResult;
import net.sydalor.android.result2.ErrorResult;
import net.sydalor.android.result2.Loading;
import net.sydalor.android.result2.Result;
import net.sydalor.android.result2.SuccessResult;
import net.sydalor.android.saveable.StateRegistry;
import net.sydalor.android.saveable.StateSaver;
import net.sydalor.android.semantics.ActionKeys;
import net.sydalor.android.semantics.ActionValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.semantics.SemanticsKey;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import net.sydalor.android.semantics.SemanticsPropertyKeys;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.state.StateHolder;
import net.sydalor.android.textmenu.TextMenuHost;
import net.sydalor.android.tracking.CachedEventRequestProvider;
import net.sydalor.android.tracking2.FunctionAdapter;

// One lambda class shared by many call sites; caseIndex selects the behaviour.
public final class DispatchingContinuation implements Function1 {
    /**
     * Chooses the switch branch in invoke; any value that matches no listed case, 8 and 15
     * included, reaches the default branch.
     */
    public final int caseIndex;
    /**
     * First captured object; its type depends on caseIndex (a DAO, view model, state holder, SQL
     * string, and so on).
     */
    public final Object receiver;
    /**
     * Second captured object, cast per case like receiver; some cases read it as nullable.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing is checked until invoke runs.
     */
    public DispatchingContinuation(int caseIndex, Object receiver, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // Every branch runs inside this try so that any throwable, checked or not, leaves invoke
        // unchanged through rethrow.
        try {
            // Used only by case 10 as the 1-based SQLite bind position.
            int bindIndex = 1;
            // Used only by case 7 to hold the matched video, staying null when nothing matches.
            Object found = null;
            switch (this.caseIndex) {
                case 0:
                    // Inserts the captured EventEntity array through the DAO's insert adapter on
                    // the connection passed in as input.
                    return ((TimedEntryDao) this.receiver).__insertAdapterOfEventEntity.insert((SQLiteConnection) input, (EventEntity[]) this.argument);
                case 1:
                    // Maps each login Result variant to a coroutine launched in the view model's
                    // scope.
                    RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                    RegistrationInput registrationInput = (RegistrationInput) this.argument;
                    Result result = (Result) input;
                    // Success hands the Facebook login data, the view model and the captured
                    // registration input to a new task.
                    if (result instanceof SuccessResult) {
                        FacebookLoginData facebookLoginData = ((SuccessResult) result).loginData;
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new com.lansano.otpublishers.headless.cmp.api.f(facebookLoginData, registrationViewModel, registrationInput, null, 8));
                    } else if (result instanceof ErrorResult) {
                        // Error passes the FacebookException to a SuspendTask along with the view
                        // model.
                        FacebookException facebookException = ((ErrorResult) result).exception;
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(facebookException, registrationViewModel, null, 19));
                    } else if (result instanceof CancelledResult) {
                        // Cancellation logs with an empty argument array, launches a
                        // RegistrationTask, then re-emits the current state so collectors see it
                        // again.
                        LogTree logger = LogTree.logger;
                        Object[] logArgs = new Object[0];
                        logger.getClass();
                        LogTree.info(logArgs);
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationTask(registrationViewModel, null, 6));
                        registrationViewModel.stateFlow.emit(registrationViewModel.currentState);
                    } else if (Intrinsics.areEqual(result, Loading.INSTANCE)) {
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationTask(registrationViewModel, null, 7));
                    } else {
                        // Any other Result subtype fails loudly instead of being ignored.
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                case 2:
                    Function0 function0 = (Function0) this.receiver;
                    Function0 function02 = (Function0) this.argument;
                    TextMenuHost textMenuHost = (TextMenuHost) input;
                    // The first function always runs before the menu decision.
                    function0.invoke();
                    // A null second function means close unconditionally; otherwise the menu
                    // closes only when it returns true.
                    if (function02 == null ? true : ((Boolean) function02.invoke()).booleanValue()) {
                        textMenuHost.close();
                    }
                    return Unit.INSTANCE;
                case 3:
                    // Passes the captured string and the incoming throwable to
                    // TriggersProviderImpl.l together with the provider instance.
                    return TriggersProviderImpl.l((TriggersProviderImpl) this.receiver, (String) this.argument, (Throwable) input);
                case 4:
                    AdvertisingIdCollector collector = (AdvertisingIdCollector) this.receiver;
                    IdentificationStore identificationStore = (IdentificationStore) this.argument;
                    SdkConfiguration sdkConfiguration = (SdkConfiguration) input;
                    Intrinsics.checkNotNullParameter(sdkConfiguration, "config");
                    // When the configuration carries this auto-collected identifier, identity work
                    // switches onto each update from the collector's dependencies.
                    SdkConfiguration.AutoCollectedIdentifier autoCollectedIdentifier = sdkConfiguration.M.a;
                    if (autoCollectedIdentifier != null) {
                        return collector.dependencies.updates.switchMapCompletable(new FunctionAdapter(new SwitchLambda(collector, 22, identificationStore, autoCollectedIdentifier), 21));
                    }
                    // Without the identifier the stored "aaid" identity is deleted at once and a
                    // prebuilt Completable is returned.
                    IdentityDeletion.deleteIdentity(identificationStore, "aaid");
                    return io.reactivex.internal.operators.completable.f.c;
                case 5:
                    ((IdentificationStore) this.receiver).errorReporter.report("Unable to delete identity for " + ((String) this.argument), (Throwable) input);
                    return Unit.INSTANCE;
                case 6:
                    GeoInfoDependencies geoInfoDependencies = (GeoInfoDependencies) this.receiver;
                    IdentificationStore identificationStore2 = (IdentificationStore) this.argument;
                    SdkConfiguration sdkConfiguration2 = (SdkConfiguration) input;
                    // Default result, kept when no IP identifier is configured.
                    Completable completable = io.reactivex.internal.operators.completable.f.c;
                    Intrinsics.checkNotNullParameter(sdkConfiguration2, "config");
                    SdkConfiguration.AutoCollectedIdentifier ipIdentifier = sdkConfiguration2.M.b;
                    // With an IP identifier configured, the returned Completable subscribes to the
                    // cached geo request and hands each result, with the identifier's value, to a
                    // Consumer2.
                    if (ipIdentifier != null) {
                        int identifierValue = ipIdentifier.a;
                        io.reactivex.internal.operators.single.c cachedSingle = ((CachedEventRequestProvider) geoInfoDependencies.geoInformationProvider).cachedSingle();
                        Consumer2 consumer = new Consumer2(geoInfoDependencies, identificationStore2, identifierValue, 5);
                        UiStateProvider uiStateProvider = new UiStateProvider(consumer, 4);
                        completable = new io.reactivex.internal.operators.completable.e(4, cachedSingle, uiStateProvider);
                    } else if (geoInfoDependencies.ipAddress != null) {
                        geoInfoDependencies.ipAddress = null;
                        IdentityDeletion.deleteIdentity(identificationStore2, "ip_address");
                    }
                    return completable;
                case 7:
                    MutableState booleanState = (StateHolder) this.receiver;
                    MutableState booleanState2 = (StateHolder) this.argument;
                    String url = (String) input;
                    // Scans the current list for the first video whose player source URL equals
                    // input; a null input never matches.
                    for (Object next : (List) booleanState.getValue()) {
                        JwVideoModel jwVideoModel = (JwVideoModel) next;
                        if (url != null && Intrinsics.areEqual(jwVideoModel.getPlayer().getVideoSourceUrl(), url)) {
                            found = next;
                            break;
                        }
                    }
                    JwVideoModel jwVideoModel2 = (JwVideoModel) found;
                    if (jwVideoModel2 != null) {
                        ((Function1) booleanState2.getValue()).invoke(jwVideoModel2);
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Same insert pattern as case 0, for AliasEntity rows through the AliasDao
                    // adapter.
                    return ((AliasDao) this.receiver).__insertAdapterOfAliasEntity.insert((SQLiteConnection) input, (AliasEntity[]) this.argument);
                case 10:
                    List values = (List) this.argument;
                    // The SQL text is the receiver and the bind values the argument.
                    SQLiteStatement statement = ((SQLiteConnection) input).prepare((String) this.receiver);
                    try {
                        // Values bind in list order starting at position 1, nulls as SQL NULL; for
                        // example ["a", null] gives bindText(1, "a") then bindNull(2).
                        for (String value : (List<String>) values) {
                            if (value == null) {
                                statement.bindNull(bindIndex);
                            } else {
                                statement.bindText(bindIndex, value);
                            }
                            bindIndex++;
                        }
                        // Steps once, so only the first result row (if any) is reached and no row
                        // data is returned.
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return null;
                case 11:
                    StrokeNode strokeNode = (StrokeNode) this.receiver;
                    DrawTarget drawTarget = (DrawTarget) this.argument;
                    DrawContext drawContext = (DrawContext) input;
                    // Width and inset are converted to pixels with the draw context's density
                    // before drawing, in either style.
                    if (strokeNode.useAlternateStyle) {
                        DrawContext.drawAlternate(drawContext, drawTarget, drawContext.toPx(strokeNode.width), drawContext.toPx(strokeNode.inset));
                    } else {
                        DrawContext.drawStandard(drawContext, drawTarget, drawContext.toPx(strokeNode.width), drawContext.toPx(strokeNode.inset));
                    }
                    return Unit.INSTANCE;
                case 12:
                    StrokeElementNode strokeElementNode = (StrokeElementNode) this.receiver;
                    DrawTarget drawTarget2 = (DrawTarget) this.argument;
                    DrawContext drawContext2 = (DrawContext) input;
                    // Same drawing logic as case 11, reading width, inset and style from
                    // StrokeElementNode instead.
                    if (strokeElementNode.useAlternateStyle) {
                        DrawContext.drawAlternate(drawContext2, drawTarget2, drawContext2.toPx(strokeElementNode.width), drawContext2.toPx(strokeElementNode.inset));
                    } else {
                        DrawContext.drawStandard(drawContext2, drawTarget2, drawContext2.toPx(strokeElementNode.width), drawContext2.toPx(strokeElementNode.inset));
                    }
                    return Unit.INSTANCE;
                case 13:
                    ((Record) this.receiver).attach((View) this.argument);
                    return new DisposeAction(1, (Record) this.receiver, (View) this.argument);
                case 14:
                    List list = (List) this.receiver;
                    Function2 function2 = (Function2) this.argument;
                    LazyListScope lazyListScope = (LazyListScope) input;
                    Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                    // Emits one lazy item per list element with no keys; IndexedListGetter
                    // supplies per-index content types and the composable lambda renders each
                    // element with the captured function.
                    lazyListScope.items(list.size(), null, new IndexedListGetter(list, 3), new ComposableLambdaImpl(802480018, true, new SelectionListLambda(list, function2, 0)));
                    return Unit.INSTANCE;
                case 16:
                    MainActivity mainActivity = (MainActivity) this.receiver;
                    // The input only has to be non-null; the section opened is always the captured
                    // argument, not the input.
                    Intrinsics.checkNotNullParameter((ContentItem) input, "it");
                    mainActivity.openSection((ContentItem) this.argument);
                    return Unit.INSTANCE;
                case 17:
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.receiver;
                    r pending = (r) this.argument;
                    Intrinsics.checkNotNullParameter((IOException) input, "it");
                    // Calls e on the captured object while holding the holder's monitor; the
                    // IOException is only checked to be non-null.
                    synchronized (connectionHolder) {
                        pending.e();
                    }
                    return Unit.INSTANCE;
                case 18:
                    TrackerComponents trackerComponents = (TrackerComponents) this.receiver;
                    List aliases = (List) this.argument;
                    MainEventLoop mainEventLoop = (MainEventLoop) input;
                    Intrinsics.checkNotNullParameter(mainEventLoop, "rd");
                    // The activity check runs before any alias is written.
                    StateChecks.ensureActive(trackerComponents);
                    Iterator iterator = aliases.iterator();
                    while (iterator.hasNext()) {
                        // Each alias is written into the identity store held by the event loop,
                        // keyed by an AliasId built from its identity and carrying its tag,
                        // priority and expiry.
                        Alias alias = (Alias) iterator.next();
                        ((IdentificationStore) mainEventLoop.aliasStorageHolder.getValue()).setIdentity(new AliasId(alias.getIdentity$core_productionNormalRelease()), alias.getTag$core_productionNormalRelease(), alias.getPriority$core_productionNormalRelease(), alias.getExpiry$core_productionNormalRelease());
                    }
                    return Unit.INSTANCE;
                case 19:
                    LinkHandler linkHandler = (LinkHandler) this.receiver;
                    // After the activity check, the captured string is recorded on the event
                    // loop's client-context recorder.
                    StateChecks.ensureActive(linkHandler);
                    ((MainEventLoop) input).clientContextRecorder.record((String) this.argument);
                    return Unit.INSTANCE;
                case 20:
                    ((MainEventLoop) this.receiver).errorReporter.report((String) this.argument, (Throwable) input);
                    return Unit.INSTANCE;
                case 21:
                    ((Function1) this.receiver).invoke((PostItemData) this.argument);
                    return Unit.INSTANCE;
                case 22:
                    i spanLayout = (i) this.receiver;
                    com.lansano.otpublishers.headless.Internal.Event.b constraintsSource = (com.lansano.otpublishers.headless.Internal.Event.b) this.argument;
                    // k turns the input into a starting index and a list of spans; each span
                    // becomes one (index, constraints) pair.
                    QueryPlanner queryPlanner = spanLayout.k((Integer) input);
                    int itemIndex = queryPlanner.firstIndex;
                    List spans = queryPlanner.spans;
                    ArrayList arrayList = new ArrayList(spans.size());
                    int spanCount = ((Collection) spans).size();
                    int offset = 0;
                    // Offsets accumulate the span lengths: spans 2 and 1 starting at index 5 yield
                    // (5, a(0, 2)) and (6, a(2, 1)).
                    for (int position = 0; position < spanCount; position++) {
                        int length = (int) ((SpanItem) spans.get(position)).span;
                        arrayList.add(new Pair(Integer.valueOf(itemIndex), new PackedConstraints(constraintsSource.a(offset, length))));
                        itemIndex++;
                        offset += length;
                    }
                    return arrayList;
                case 23:
                    com.lansano.otpublishers.headless.Internal.Event.b constraintsSource2 = (com.lansano.otpublishers.headless.Internal.Event.b) this.receiver;
                    LazyGridItemProvider itemProvider = (LazyGridItemProvider) this.argument;
                    int intValue = ((Integer) input).intValue();
                    i spanLayout2 = (i) constraintsSource2.e;
                    int lineCount = spanLayout2.c;
                    // The input index's span from s sizes the constraints, which start at offset
                    // 0, and measures that one item with the provider's spacing.
                    int span = spanLayout2.s(intValue);
                    return itemProvider.measure(intValue, 0, span, constraintsSource2.a(0, span), itemProvider.spacing);
                case 24:
                    InteractionNode interactionNode = (InteractionNode) this.receiver;
                    InteractionState interactionState = (InteractionState) this.argument;
                    Unit unit = Unit.INSTANCE;
                    // Releases the handle and completes the pending job with Unit, nulling each
                    // afterwards so a repeated call does nothing.
                    Handle handle = interactionNode.handle;
                    if (handle != null) {
                        handle.release();
                    }
                    interactionNode.handle = null;
                    Job jobHandle2 = interactionState.job;
                    if (jobHandle2 != null) {
                        jobHandle2.complete(unit);
                    }
                    interactionState.job = null;
                    return unit;
                case 25:
                    StateRegistryHolder stateRegistryHolder = (StateRegistryHolder) this.receiver;
                    // Records the key as active and returns a DisposeAction holding the same
                    // holder and key.
                    stateRegistryHolder.activeKeys.add(this.argument);
                    return new DisposeAction(4, stateRegistryHolder, this.argument);
                case 26:
                    // Builds a holder from the registry, the restored map passed as input, and the
                    // saver.
                    return new StateRegistryHolder((StateRegistry) this.receiver, (Map) input, (StateSaver) this.argument);
                case 27:
                    // Launches the sheet animation toward the input float in the captured scope
                    // and returns before it finishes.
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.receiver, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetAnimationTask((SheetState) this.argument, ((Float) input).floatValue(), null, 0));
                    return Unit.INSTANCE;
                case 28:
                    SheetState sheetState = (SheetState) this.receiver;
                    Manager manager = (Manager) this.argument;
                    LayerScope layerScope = (LayerScope) input;
                    // Skips the transform whenever the drag offset or the size value is NaN, or
                    // the size is zero, which would make the division below invalid.
                    float floatValue = sheetState.draggableState.offsetState.getFloatValue();
                    // The lower 32 bits of the packed size hold a float.
                    float packedLow = Float.intBitsToFloat((int) (layerScope.size & 0xffffffffL));
                    if (!Float.isNaN(floatValue) && !Float.isNaN(packedLow) && packedLow != 0.0f) {
                        float floatValue2 = ((Number) manager.currentValue()).floatValue();
                        // Both scale factors come from SheetScaling using the manager's current
                        // value.
                        layerScope.setScaleX(SheetScaling.scaleX(layerScope, floatValue2));
                        layerScope.setScaleY(SheetScaling.scaleY(layerScope, floatValue2));
                        // The pivot stays centred horizontally; vertically it is (offset + height)
                        // / height, so offset 100 with height 400 puts it at 1.25.
                        layerScope.setTransformOrigin(ColorValues.packFloats(0.5f, (floatValue + packedLow) / packedLow));
                    }
                    return Unit.INSTANCE;
                default:
                    String description = (String) this.receiver;
                    Function0 function04 = (Function0) this.argument;
                    SemanticsPropertyReceiver layoutNode = (SemanticsPropertyReceiver) input;
                    ImageTransformation[] properties = SemanticsPropertiesKt.properties;
                    SemanticsKey traversalKey = SemanticsPropertyKeys.traversalIndex;
                    ImageTransformation property = SemanticsPropertiesKt.properties[11];
                    // Sets traversal index 1.0, the content description from receiver, and an
                    // onClick action that wraps the captured function.
                    layoutNode.set(traversalKey, 1.0F);
                    SemanticsPropertiesKt.setContentDescription(layoutNode, description);
                    FunctionWrapper functionWrapper = new FunctionWrapper(3, function04);
                    layoutNode.set(ActionKeys.onClick, new ActionValue(null, functionWrapper));
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
