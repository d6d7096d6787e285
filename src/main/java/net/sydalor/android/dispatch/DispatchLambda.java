/*
 * A single Function1 whose invoke runs one of many unrelated actions, chosen by caseId. The two
 * values captured at construction (receiver and argument) and the invoke parameter are cast to the
 * types that branch expects, so a wrong pairing fails with ClassCastException when the branch
 * runs. The branches cover metrics writes, event queries, segment tracking, outline drawing,
 * listener and callback removal, article and bookmark navigation, player UI updates, drag and
 * scroll deltas, and a batched events table update. Any caseId without a case of its own, such as
 * 15 to 18, 20, 22 or anything above 28, falls to the default branch, which runs that database
 * update.
 */
package net.sydalor.android.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SheetValue;
import androidx.core.widget.NestedScrollView;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.VideoModelType;
import com.torvalix.app.core.common.model.video.VideoModelsKt;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;
import com.torvalix.app.ui.article.presentation.BookmarkListFragment;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.pubmatic.sdk.webrendering.mraid.s;

import io.reactivex.internal.operators.maybe.MaybeJust;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.account.UserProfile;
import net.sydalor.android.share.ShareAction;
import net.sydalor.android.article.ArticleHost;
import net.sydalor.android.articlefeed.ArticleSwipeSuspendAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.audiencesync.EventPublisher;
import net.sydalor.android.audiencesync.ThirdPartyDataRepository;
import net.sydalor.android.ui.state.AccountDetails;
import net.sydalor.android.ui.state.AccountDetailsUiState;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.authstate.ConfirmEmailEvent;
import net.sydalor.android.ui.state.ConfirmEmailUiState;
import net.sydalor.android.ui.state.EmailSignInUiState;
import net.sydalor.android.authstate.RegistrationComplete;
import net.sydalor.android.ui.state.UserNameUiState;
import net.sydalor.android.bookmarks.BookmarkListState;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.comments.CommentsIntent;
import net.sydalor.android.comments.LoginRequired;
import net.sydalor.android.comments.ResetLayout;
import net.sydalor.android.comments.Retry;
import net.sydalor.android.config.DragConfig;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.coroutines.EngineComponents;
import net.sydalor.android.coroutines.MetricsTask;
import net.sydalor.android.database.DatabaseSingles;
import net.sydalor.android.databinding.JwpControlsBinding;
import net.sydalor.android.dispatchers.HandlerDispatcher;
import net.sydalor.android.draw.DrawHelpers;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;
import net.sydalor.android.events.TimedEntryDao;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.foundation.DeltaAccumulator;
import net.sydalor.android.foundation.DragCallback;
import net.sydalor.android.foundation.DragDefaults;
import net.sydalor.android.foundation.DragDelta;
import net.sydalor.android.foundation.DragListener;
import net.sydalor.android.foundation.DraggableNode;
import net.sydalor.android.foundation.QueuedItem;
import net.sydalor.android.foundation.ScrollableNode;
import net.sydalor.android.foundation.ScrollingLogic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.geometry.Offsets;
import net.sydalor.android.http.HttpStatus;
import net.sydalor.android.io.AutoCloseables;
import net.sydalor.android.jwplayer.JwPlayerController;
import net.sydalor.android.jwpcontrols.JwpControlsView;
import net.sydalor.android.jwpcontrols.UiStateMapping;
import net.sydalor.android.lambdas.QueryFunction;
import net.sydalor.android.lambdas.UserIdPredicate;
import net.sydalor.android.layout.ContentDrawScope;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.metrics.MetricsWriter;
import net.sydalor.android.notifications.ListenerPackages;
import net.sydalor.android.otpflow.RegistrationTask;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.pageevents.PageLoadCallback;
import net.sydalor.android.paint.FillBrush;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.paint.ShapeHolder;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.queue.ItemQueue;
import net.sydalor.android.registry.HandlerEntry;
import net.sydalor.android.registry.ListenerEntry;
import net.sydalor.android.registry.ListenerRegistry;
import net.sydalor.android.result.Failure;
import net.sydalor.android.result.Outcome;
import net.sydalor.android.result.Success;
import net.sydalor.android.room.DatabaseTransactions;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.segments.QueryStateSegments;
import net.sydalor.android.session.UserSession;
import net.sydalor.android.signin2.SheetController;
import net.sydalor.android.signin2.SignInHandlers;
import net.sydalor.android.sliders.SliderDrag;
import net.sydalor.android.sliders.SliderState;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import net.sydalor.android.sqliteutil.SqliteConnections;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import net.sydalor.android.version.TaskWrapper;
import kotlin.text.StringsKt;
import net.sydalor.android.text.StringUtils;
import net.sydalor.android.tracking.SegmentEventTracker;
import net.sydalor.android.tracking.SessionManager2;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.usage.EventUpdateAdapter;
import net.sydalor.android.usage.ThirdPartyDataUsage;
import net.sydalor.android.usage.UsageTransaction;
import net.sydalor.android.video.VideoModelHolder;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.webview.PlayerWebViewClient;

import retrofit2.HttpException;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke; fixed at construction and never changed afterwards.
     */
    public final int caseId;
    /**
     * Both captured values are typed Object and are cast inside each branch, so their real types
     * depend entirely on caseId.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes caseId to 14. The user id becomes argument and the session manager becomes receiver,
     * matching the casts in case 14.
     */
    public DispatchLambda(String userId, SessionManager2 sessionManager) {
        caseId = 14;
        this.argument = userId;
        this.receiver = sessionManager;
    }

    /**
     * General constructor. The caller must pass receiver and argument objects whose types match
     * the branch that caseId selects.
     */
    public DispatchLambda(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches compare by exact int value, and each one returns its own result, usually
        // Unit.INSTANCE, or null in case 0.
        switch (caseId) {
            case 0:
                MetricsReporter reporter = (MetricsReporter) this.receiver;
                String service = (String) this.argument;
                MetricsWriter writer = (MetricsWriter) obj;
                // The service name is written under MetricsReporter.KEY before the reporter
                // writes, so the writer already holds it when write is called.
                writer.put(MetricsReporter.KEY, service);
                reporter.write(writer, service);
                return null;
            case 1:
                EngineComponents engine = (EngineComponents) this.receiver;
                String query = (String) this.argument;
                QueryStatesBase queryStates = (QueryStatesBase) obj;
                // The query string comes from the captured argument, while the query states come
                // from the invoke parameter.
                Intrinsics.checkNotNullParameter(queryStates, "queryStates");
                io.reactivex.internal.operators.single.b latestEvents = DatabaseSingles.query(((TimedEntryDao) engine.eventDao).database,
                        new QueryFunction(query, 6));
                s mapper = new s(queryStates, 2);
                com.lansano.otpublishers.headless.UI.viewmodel.e mapFunction = new com.lansano.otpublishers.headless.UI.viewmodel.e(mapper,
                        23);
                // Returns the rx object built from the database query single and the wrapped
                // mapper; nothing runs here until it is subscribed.
                return new io.reactivex.internal.operators.single.f(latestEvents, mapFunction, 1);
            case 2:
                EngineComponents engine2 = (EngineComponents) this.receiver;
                UserIdAndSessionId userIdAndSession = (UserIdAndSessionId) this.argument;
                Triple triple = (Triple) obj;
                SegmentEventTracker tracker = engine2.segmentTracker;
                String userId = userIdAndSession.userId;
                QueryStatesBase queryState = (QueryStatesBase) triple.second;
                // Locking on the tracker keeps the pruning of old entries and the setting of new
                // segments together as one step for other threads that also lock on it.
                synchronized (tracker) {
                    Intrinsics.checkNotNullParameter(userId, "userId");
                    Intrinsics.checkNotNullParameter(queryState, "queryState");
                    com.uber.rxdogtag.p.Q(tracker.segmentEntries, new UserIdPredicate(userId, 2));
                    Iterable segments = (Iterable) QueryStateSegments.segmentsOf(queryState);
                    ArrayList segmentIds = new ArrayList<>();
                    // Segment strings that do not parse as integers are dropped. For example,
                    // "12", "x" and "7" give the segment ids 12 and 7.
                    for (String segment : (Iterable<String>) segments) {
                        Integer segmentId = StringsKt.toIntOrNull(segment);
                        if (segmentId != null) {
                            segmentIds.add(segmentId);
                        }
                    }
                    // CollectionsKt.toSet removes duplicate ids, so segments "5" and "5" are
                    // stored as the single id 5.
                    tracker.setSegments(userId, CollectionsKt.toSet(segmentIds));
                }
                // Event tracking runs after the synchronized block ends, using the third element
                // of the triple as a lazy sequence.
                engine2.segmentTracker.trackEvents(userIdAndSession.userId, CollectionsKt.asSequence((Iterable) triple.third));
                return Unit.INSTANCE;
            case 3:
                EventPublisher publisher = (EventPublisher) this.receiver;
                Integer count = (Integer) this.argument;
                List events = (List) obj;
                Intrinsics.checkNotNullParameter(events, "events");
                MetricsTask task = new MetricsTask(publisher, 1, count, events);
                // Wraps the publisher, the captured count and the events into a MetricsTask and
                // returns a single built from it; the work is deferred to subscription.
                return new io.reactivex.internal.operators.single.c(task, 1);
            case 4:
                ThirdPartyDataRepository repository = (ThirdPartyDataRepository) this.receiver;
                ThirdPartyDataUsageEntity thirdPartyData = (ThirdPartyDataUsageEntity) this.argument;
                Throwable error = (Throwable) obj;
                // Only an HttpException whose code HttpStatus treats as a client error leads to
                // the usage transaction. Any other throwable, such as an IOException or a server
                // error status, is ignored, and Unit is returned in every case.
                if (error instanceof HttpException && HttpStatus.isClientError(((HttpException) error).code())) {
                    ThirdPartyDataUsage usage = repository.usage;
                    DatabaseTransactions.perform(usage.database, false, true,
                            new UsageTransaction(usage, thirdPartyData, 1));
                }
                return Unit.INSTANCE;
            case 5:
                ListenerRegistry registry = (ListenerRegistry) this.receiver;
                ListenerEntry entry = (ListenerEntry) this.argument;
                // Removes the listener entry captured at construction; the invoke parameter is not
                // read.
                registry.remove(entry);
                return Unit.INSTANCE;
            case 6:
                Shape shape = (Shape) this.receiver;
                FillBrush brush = (FillBrush) this.argument;
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                // The content is drawn first, so the outline is painted on top of it and is not
                // hidden by the content.
                drawScope.drawContent();
                DrawHelpers.drawOutline(drawScope, shape, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 7:
                ShapeHolder shapeHolder = (ShapeHolder) this.receiver;
                FillBrush brush2 = (FillBrush) this.argument;
                ContentDrawScope drawScope2 = (ContentDrawScope) obj;
                drawScope2.drawContent();
                // Same as case 6, except the outline is read from the holder at draw time rather
                // than captured as a fixed shape.
                DrawHelpers.drawOutline(drawScope2, shapeHolder.outline, brush2, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 8:
                ListenerRegistry registry2 = (ListenerRegistry) this.receiver;
                HandlerEntry handlerEntry = (HandlerEntry) this.argument;
                // Removes the captured handler entry from the registry; obj is ignored.
                registry2.remove(handlerEntry);
                return Unit.INSTANCE;
            case 9:
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.receiver;
                com.lansano.otpublishers.headless.Internal.Helper.c runnable = (com.lansano.otpublishers.headless.Internal.Helper.c) this.argument;
                // Handler.removeCallbacks drops any pending posts of this exact runnable from the
                // dispatcher's handler; a runnable that was never posted is a no-op.
                dispatcher.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            case 10:
                Function2 onChange = (Function2) this.receiver;
                MutableIntState intState = (MutableIntState) this.argument;
                // Passes the incoming string along with the int state's value read at call time,
                // so the callback sees the latest value, not the value at construction.
                onChange.invoke((String) obj, intState.getIntValue());
                return Unit.INSTANCE;
            case 11:
                ArticleSwipeContainerFragment fragment = (ArticleSwipeContainerFragment) this.receiver;
                ArticleHost host = (ArticleHost) this.argument;
                ShareAction action = (ShareAction) obj;
                Intrinsics.checkNotNullParameter(action, "action");
                // Takes the current article data from the view model at the moment of the click
                // and passes it to the coroutine as a snapshot.
                ArticleDataContainer container = (ArticleDataContainer) fragment.getArticleViewModel().articleData.d();
                // A null session flag is treated as false.
                Boolean flag = UserSession.sessionFlag;
                // Launching on the fragment's lifecycle scope ties the share work to that
                // lifecycle.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new ArticleSwipeSuspendAction(fragment, action, container, host, flag != null ? flag.booleanValue() : false, null));
                return Unit.INSTANCE;
            case 12:
                androidx.fragment.app.Fragment bookmarkFragment = (BookmarkListFragment) this.receiver;
                State bookmarkState = (State) this.argument;
                Article article = (Article) obj;
                Intrinsics.checkNotNullParameter(article, "article");
                androidx.fragment.app.FragmentActivity hostActivity = bookmarkFragment.g();
                MainActivity mainActivity;
                // Navigation happens only when the activity value is a MainActivity; null or any
                // other activity leaves the click unhandled.
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    // The article source is read from the bookmark state when the click happens,
                    // not when this object was built.
                    NavigationHelper.openArticle(mainActivity, article, null,
                            ((BookmarkListState) bookmarkState.getValue()).articleSource(), 2);
                }
                return Unit.INSTANCE;
            case 13:
                Function1 fetcher = (Function1) this.receiver;
                String source = (String) this.argument;
                Intrinsics.checkNotNullParameter(obj, "it");
                Outcome outcome = com.uber.rxdogtag.p.O(fetcher.invoke(obj));
                io.reactivex.h filter;
                // A Failure maps to the fixed maybe value; a Success maps to a MaybeJust emitting
                // (source, value). Any other Outcome subtype throws NoWhenBranchMatchedException.
                if (outcome instanceof Failure) {
                    filter = io.reactivex.internal.operators.maybe.c.b;
                } else {
                    if (!(outcome instanceof Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object result = ((Success) outcome).value;
                    Pair pair = new Pair(source, result);
                    filter = new MaybeJust(pair);
                }
                return filter;
            case 14:
                String sessionUserId = (String) this.argument;
                SessionManager2 sessionManager = (SessionManager2) this.receiver;
                // The incoming string is only checked for null. The result always pairs the
                // captured user id with the manager's sessionId read at call time.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return new UserIdAndSessionId(sessionUserId, sessionManager.sessionId);
            case 19:
                VideoModel currentVideoModel = (VideoModel) this.receiver;
                VideoModelHolder videoHolder = (VideoModelHolder) this.argument;
                JwVideoModel playing = (JwVideoModel) obj;
                Intrinsics.checkNotNullParameter(playing, "playing");
                // The current model is cast to JwVideoModel, so any other VideoModel type throws.
                // When the keys are equal the holder is left unchanged, so replaying the same
                // video does not reset it.
                if (!Intrinsics.areEqual(((JwVideoModel) currentVideoModel).getKey(), playing.getKey())) {
                    // A playing model with no type is stored with the WithCaptions type; a model
                    // that already has a type is stored as is.
                    VideoModel nextModel = playing.getVideoType() == null
                            ? VideoModelsKt.withType(playing, VideoModelType.WithCaptions.INSTANCE) : playing;
                    videoHolder.videoModel.setValue(nextModel);
                }
                return Unit.INSTANCE;
            case 21:
                MutableState isPageLoading = (MutableState) this.receiver;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                Context viewContext = (Context) obj;
                Intrinsics.checkNotNullParameter(viewContext, "context");
                TraceableWebView traceableWebView = new TraceableWebView(viewContext, null);
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the web view grows to
                // its page height and scrolling is left to the outer NestedScrollView.
                traceableWebView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                traceableWebView.setVerticalScrollBarEnabled(false);
                WebSettings webSettings = traceableWebView.getSettings();
                // JavaScript and DOM storage are turned on for the player page; overview mode
                // together with a wide viewport fits the page to the view width.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                traceableWebView.setWebChromeClient(new WebChromeClient());
                // Both the page load callback and the dispatching thunk share the same
                // isPageLoading state, so page events update the loading flag the caller reads.
                traceableWebView.setWebViewClient(new PlayerWebViewClient(traceableWebView, new PageLoadCallback(isPageLoading, 7),
                        new DispatchingThunk(16, coroutineScope, isPageLoading), null, 24));
                // The NestedScrollView, not the web view, is returned as the created view, and the
                // web view is its only child.
                NestedScrollView nestedScrollView = new NestedScrollView(viewContext, null);
                nestedScrollView.addView(traceableWebView);
                return nestedScrollView;
            case 23:
                JwVideoModel jwVideoModel = (JwVideoModel) this.receiver;
                JwpControlsView jwpControlsView = (JwpControlsView) this.argument;
                UiState state = (UiState) obj;
                LogTree.tree.tag("Quentin");
                if (jwVideoModel != null) {
                    jwVideoModel.getKey();
                }
                Objects.toString(state);
                LogTree.debug();
                // A null state maps to -1 and does nothing. Only the UiState whose mapping entry
                // is 1 shows the overlay and hides the controls.
                if ((state != null ? UiStateMapping.$SwitchMap$com$jwplayer$pub$api$UiState[state.ordinal()] : -1) == 1) {
                    ViewFinder.show(jwpControlsView.binding.overlay);
                    jwpControlsView.setControlsVisible(false);
                }
                return Unit.INSTANCE;
            case 24:
                JwpControlsView controlsView = (JwpControlsView) this.receiver;
                JWPlayer playerController = (JWPlayer) this.argument;
                UiState newState = (UiState) obj;
                Objects.toString(newState);
                UiState previousState = controlsView.lastUiState;
                JwpControlsBinding binding = controlsView.binding;
                Objects.toString(previousState);
                LogTree.debug(new Object[0]);
                UiState loading = UiState.LOADING;
                // Any state other than LOADING or UNSET hides the progress indicator. The player
                // is attached and the controls are shown only if the controller's player state is
                // PLAYING at that moment.
                if (newState != loading && newState != UiState.UNSET) {
                    if (((JwPlayerController) playerController).stateHolder.playerState == PlayerState.PLAYING) {
                        controlsView.attachPlayer(playerController);
                        controlsView.hasStarted = true;
                        controlsView.setControlsVisible(true);
                    }
                    ViewFinder.hide(binding.progress);
                } else {
                    // UNSET only hides the overlay; LOADING also shows the progress indicator.
                    if (newState == loading) {
                        ViewFinder.show(binding.progress);
                    }
                    ViewFinder.hide(binding.overlay);
                }
                // This compares against the previous state before it is overwritten below: going
                // from PLAYING to IDLE resets the button icon to play.
                if (controlsView.lastUiState == UiState.PLAYING && newState == UiState.IDLE) {
                    binding.playPauseButton.setImageResource(R.drawable.ic_jw_play);
                }
                Intrinsics.checkNotNull(newState);
                // Remembering the state is the last step, so the check above always sees the state
                // from the previous call. A null state fails the checkNotNull before it is stored.
                controlsView.lastUiState = newState;
                return Unit.INSTANCE;
            case 25:
                TaskWrapper taskWrapper = (TaskWrapper) this.receiver;
                QueuedItem item = (QueuedItem) this.argument;
                ((ItemQueue) taskWrapper.queue).remove(item);
                return Unit.INSTANCE;
            case 26:
                DragCallback callback = (DragCallback) this.receiver;
                DraggableNode draggableNode = (DraggableNode) this.argument;
                long delta = ((DragDelta) obj).delta;
                long directed;
                // With reverseDirection set, both axes flip sign. For example, a delta with x 3
                // and y -5 becomes x -3 and y 5.
                if (draggableNode.reverseDirection) {
                    directed = Offsets.times(delta, -1.0f);
                } else {
                    directed = Offsets.times(delta, 1.0f);
                }
                Orientation orientation = draggableNode.orientation;
                DragConfig defaults = DragDefaults.DEFAULT;
                // Offsets pack x in the high and y in the low 32 bits
                float axisDelta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical
                        ? directed & 0xffffffffL : directed >> 32));
                // Kind 0 forwards the raw axis delta to the listener; any other kind converts it
                // through the slider state's toValue before dispatching. Continuing the example
                // above, a vertical node passes 5.
                switch (callback.kind) {
                    case 0:
                        ((DragListener) callback.target).onDelta.invoke(axisDelta);
                        break;
                    default:
                        SliderState sliderState = (SliderState) callback.target;
                        SliderDrag.dispatch(sliderState.dragScope, sliderState.toValue(axisDelta));
                        break;
                }
                return Unit.INSTANCE;
            case 27:
                ScrollingLogic scrollingLogic = (ScrollingLogic) this.receiver;
                ScrollableNode scrollableNode = (ScrollableNode) this.argument;
                DragDelta change = (DragDelta) obj;
                // A reversed change is negated. Which copy of the delta is used depends on whether
                // the node is horizontal, and the chosen offset is scaled by the sign before
                // scrollBy is called.
                float sign = change.reversed ? -1.0f : 1.0f;
                long changeDelta = change.delta;
                scrollingLogic.scrollBy(1, Offsets.times(scrollableNode.orientation == Orientation.Horizontal
                        ? Offsets.copy(changeDelta, 0.0f, 1) : Offsets.copy(changeDelta, 0.0f, 2), sign));
                return Unit.INSTANCE;
            case 28:
                DeltaAccumulator accumulator = (DeltaAccumulator) this.receiver;
                Function1 block = (Function1) this.argument;
                ((Long) obj).longValue();
                float pending = accumulator.pendingDelta;
                // The pending amount is read and zeroed before the block runs, so each accumulated
                // delta is handed over exactly once and the next call starts from zero.
                accumulator.pendingDelta = 0.0f;
                // A call with nothing pending still invokes the block, passing 0.
                block.invoke(pending);
                return Unit.INSTANCE;
            default:
                TimedEntryDao timedEntryDao = (TimedEntryDao) this.receiver;
                ArrayList entities = (ArrayList) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                EventUpdateAdapter updateAdapter = timedEntryDao.updateAdapter;
                Intrinsics.checkNotNullParameter(connection, "connection");
                // UPDATE OR ABORT matches rows by id. An entity whose id has no row changes
                // nothing, and a constraint conflict aborts the statement and throws.
                SQLiteStatement statement = connection.prepare("UPDATE OR ABORT `events` SET `id` = ?,`userId` = ?,`name` = ?,`time` = ?,`sessionId` = ?,`visitId` = ?,`segments` = ?,`properties` = ?,`welredorId` = ? WHERE `id` = ?");
                int updated = 0;
                try {
                    for (Object entity : entities) {
                        // Null entries in the list are skipped; an empty list returns 0 without
                        // stepping the statement.
                        if (entity != null) {
                            updateAdapter.bind(statement, entity);
                            statement.step();
                            // Resetting after each step lets the same prepared statement be
                            // rebound for the next entity.
                            statement.reset();
                            // Adds the connection's changed-row count after each step to the
                            // running total that is returned.
                            updated += SqliteConnections.getTotalChangedRows(connection);
                        }
                    }
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        // On failure the statement is closed with the original throwable, and that
                        // throwable is then rethrown.
                        AutoCloseables.closeFinally(statement, failure);
                    }
                }
                // On success the statement is closed with no pending failure before the total is
                // returned as an Integer.
                AutoCloseables.closeFinally(statement, null);
                return updated;
        }
    }
}
