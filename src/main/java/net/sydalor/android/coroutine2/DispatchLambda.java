/*
 * Packs many unrelated deferred actions into one Function0. Each instance holds an opcode, a
 * target and an argument, and invoke switches on the opcode, casts both objects to the types that
 * branch expects, and runs it. Side-effect branches return Unit. Others return a built value, such
 * as a list or grid item provider, a preferences object, a string or a Boolean. The opcode given
 * at construction must match the target and argument types, or the casts throw ClassCastException.
 * Branch 15 queues a branch-16 instance of this class so the settings listener runs on the
 * connection's task queue.
 */
package net.sydalor.android.coroutine2;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.torvalix.app.core.common.model.connection.ConnectionState;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.actions.RunAction;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.perfads.PerfAdsData;
import net.sydalor.android.ads.AdState;
import net.sydalor.android.analytics5.RegWallContent;
import net.sydalor.android.atomic.AtomicCounter;
import net.sydalor.android.callbacks5.PendingAction;
import net.sydalor.android.collection.ScatterSet;
import net.sydalor.android.compose4.LinkScope;
import net.sydalor.android.compose4.SnapshotHolder;
import net.sydalor.android.concurrent.TaskQueue;
import net.sydalor.android.connection.ConnectionStatusEvent;
import net.sydalor.android.coroutine.UriHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.credential.CredentialCallbackRunnable;
import net.sydalor.android.credentials.CredentialRequest;
import net.sydalor.android.credentials.CredentialResult;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.dispatch11.AnnotatedRange;
import net.sydalor.android.dispatch11.LinkStyles;
import net.sydalor.android.dispatch11.TextRanges;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.foundation.ElementBinding;
import net.sydalor.android.foundation.StateValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.compose2.BranchedCallback;
import net.sydalor.android.http2.Http2Connection;
import net.sydalor.android.http2.Http2Stream;
import net.sydalor.android.http2.Settings;
import net.sydalor.android.input.InputValue;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import net.sydalor.android.layoutinfo.LayoutHandler;
import net.sydalor.android.lazygrid.GridContent;
import net.sydalor.android.lazygrid.GridItemProvider;
import net.sydalor.android.lazygrid.GridState;
import net.sydalor.android.lazylist.ListContent;
import net.sydalor.android.lazylist.ListItemProvider;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.parsing.TextSpan;
import net.sydalor.android.adtracing.TraceSink;
import net.sydalor.android.platform.Platform;
import net.sydalor.android.playerutils.PlayerController;
import net.sydalor.android.provider.CredentialProvider;
import kotlin.ranges.IntRange;
import net.sydalor.android.result.LoadedResult;
import net.sydalor.android.result.SuccessResult;
import net.sydalor.android.runtime.LogMessageBlock;
import androidx.compose.ui.Modifier;
import net.sydalor.android.runtime.ModifierFunction;
import net.sydalor.android.sections.StartupTask;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import net.sydalor.android.state3.StateAction;
import net.sydalor.android.state3.StateObserver;
import net.sydalor.android.tasks2.TaskRunnable;
import kotlin.text.Regex;
import net.sydalor.android.ui.model.ResultWrapper;
import net.sydalor.android.util.DefaultLocation;
import net.sydalor.android.viafoura.CommentCounter;
import net.sydalor.android.window.WindowInfo;
import net.sydalor.android.windowlayout.LayoutController;

import okhttp3.internal.http2.ErrorCode;

public final class DispatchLambda implements Function0 {
    /**
     * Selects the invoke branch. Values outside 0 to 28 fall to the default, which treats the
     * target as a Function1.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchLambda(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.target;
        switch (opcode) {
            case 0:
                ApiFunctionTracker tracker = (ApiFunctionTracker) receiver;
                String title = (String) this.argument;
                // This is the branch that ApiFunctionTracker.setTitle queues: it sets the title on
                // the tracker's LinkHandler.
                tracker.state.setTitle(title);
                return Unit.INSTANCE;
            case 1:
                TrackerComponents components = (TrackerComponents) receiver;
                List list = (List) this.argument;
                // Wraps the list and the components in a DispatchingContinuation and registers it
                // as a listener on the components.
                DefaultLocation.registerListener(components, new DispatchingContinuation(18, components, list));
                return Unit.INSTANCE;
            case 2:
                PageTrackerImpl pageTracker = (PageTrackerImpl) receiver;
                PageTracker pageTrackerEntity = (PageTracker) this.argument;
                // The media session and a log block for the entity are handed over first, and only
                // then is a PageTrackerUpdate listener registered.
                com.uber.rxdogtag.p.I(pageTracker.mediaSession, new LogMessageBlock(pageTrackerEntity, 14));
                DefaultLocation.registerListener(pageTracker, new PageTrackerUpdate(pageTracker, pageTrackerEntity));
                return Unit.INSTANCE;
            case 3:
                ((Function1) receiver).invoke((PostItemData) this.argument);
                return Unit.INSTANCE;
            case 4:
                State listContentState = (State) receiver;
                LazyListState listState = (LazyListState) this.argument;
                // Both state values are read at invoke time, so the provider reflects the content
                // and visible index range current at that moment.
                ListContent listContent = (ListContent) listContentState.getValue();
                IntRange listRange = (IntRange) listState.stateHolder.flow.getValue();
                return new ListItemProvider(listState, listContent, new androidx.compose.foundation.lazy.layout.c(listRange, listContent));
            case 5:
                Modifier modifier2 = (Modifier) receiver;
                ModifierFunction function = (ModifierFunction) this.argument;
                // Binds the modifier and the function with an empty map, so the element starts
                // with no extra entries.
                return new ElementBinding(modifier2, MapsKt.emptyMap(), function);
            case 6:
                // The function's result is cast to String, so a non-String result throws here.
                return (String) ((Function1) receiver).invoke(this.argument);
            case 7:
                // The preferences file name is "welredor-" plus the argument, e.g.
                // "welredor-abc" for "abc". Mode 0 is Context.MODE_PRIVATE.
                return ((Context) receiver).getSharedPreferences("welredor-" + ((String) this.argument), 0);
            case 8:
                PageData pageData = (PageData) receiver;
                SectionsDetailFragment sectionsDetailFragment = (SectionsDetailFragment) this.argument;
                String pageType = pageData.getGa4PageType();
                String displayTitle = pageData.getDisplayName();
                // Only an empty string triggers a fallback; a name of spaces is kept. For example,
                // display name "" with title "World" gives "World". An empty canonical link
                // likewise falls back to the fragment's link.
                if (displayTitle.length() == 0) {
                    displayTitle = pageData.getTitle();
                }
                String link = pageData.getCanonicalLink();
                if (link.length() == 0) {
                    link = sectionsDetailFragment.getFallbackLink();
                }
                // The page type is passed as is. Only the title and the link have fallbacks.
                return new RegWallContent(pageType, displayTitle, link);
            case 9:
                State gridContentState = (State) receiver;
                GridState gridState = (GridState) this.argument;
                GridContent gridContent = (GridContent) gridContentState.getValue();
                IntRange gridRange = (IntRange) ((StateValue) gridState.stateHolder.flow).getValue();
                return new GridItemProvider(gridState, gridContent, new androidx.compose.foundation.lazy.layout.c(gridRange, gridContent));
            case 10:
                ((Function1) receiver).invoke((TabItemData) this.argument);
                return Unit.INSTANCE;
            case 11:
                TopStoriesFragment storiesFragment = (TopStoriesFragment) receiver;
                LifecycleOwner owner = (LifecycleOwner) this.argument;
                MainActivity mainActivity = storiesFragment.mainActivity;
                // Both the activity and the view lifecycle must be set. Otherwise nothing is
                // launched and Unit is still returned.
                if (mainActivity != null && storiesFragment.viewLifecycle != null) {
                    // Launching in the owner's lifecycle scope ties the startup task to that
                    // owner's lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(mainActivity, null, 2));
                }
                return Unit.INSTANCE;
            case 12:
                TopStoriesFragment topStoriesFragment = (TopStoriesFragment) receiver;
                SuccessResult result = (SuccessResult) this.argument;
                LinkedHashSet seenStoryIds = TopStoriesFragment.seenStoryIds;
                // One GOOD connection event is pushed to the player view model and also passed to
                // bindFeed, so both see the same state.
                ConnectionStatusEvent connectionEvent = new ConnectionStatusEvent(ConnectionState.GOOD);
                topStoriesFragment.getPlayerViewModel().updateConnectionState(connectionEvent);
                // The main view model's loading flag is cleared before the feed is bound.
                topStoriesFragment.getMainViewModel().loading = false;
                FragmentPageBinding fragmentPageBinding = topStoriesFragment.binding;
                if (fragmentPageBinding != null) {
                    fragmentPageBinding.recycler.j0(0);
                }
                LogTree logger = LogTree.logger;
                topStoriesFragment.getPlayerViewModel();
                logger.getClass();
                LogTree.log(new Object[0]);
                // Ad data for the top-news placement. The enabled flag is read from AdLiteConfig
                // at this moment, and a fixed "/" argument is passed.
                PerfAdsData eventParams = new PerfAdsData(ScreenTypeAdsPlacement.TOP_NEWS, AdLiteConfig.isEnabled(), "/");
                TraceSink performanceTracker = topStoriesFragment.performanceTracker;
                // An uninitialized performance tracker throws here. By then the connection state,
                // loading flag and log call have already been applied.
                if (performanceTracker == null) {
                    Intrinsics.throwUninitializedProperty("performanceTracker");
                    throw null;
                }
                // The success result is bound as a LoadedResult. The false flag and trailing null
                // are fixed values.
                topStoriesFragment.bindFeed((LoadedResult) result, connectionEvent, false, eventParams, performanceTracker, null);
                return Unit.INSTANCE;
            case 13:
                TopStoriesFragment commentsFragment = (TopStoriesFragment) receiver;
                FragmentPageBinding entryBinding = (FragmentPageBinding) this.argument;
                // Comments are set up only when the item list exists, its first item is present
                // and that item has page data. A break anywhere in this chain skips setup without
                // error.
                List items = commentsFragment.items;
                if (items != null) {
                    KitchenSinkData kitchenSinkData = (KitchenSinkData) CollectionsKt.firstOrNull(items);
                    if (kitchenSinkData != null) {
                        PageData firstPageData = kitchenSinkData.getPageData();
                        if (firstPageData != null) {
                            String containerId = firstPageData.getViafouraCointainerId();
                            CommentCounter vfAmountOfComments = commentsFragment.vfAmountOfComments;
                            // This throw is reached only when the chain above succeeds, so an
                            // unset counter goes unnoticed when there is no page data.
                            if (vfAmountOfComments == null) {
                                Intrinsics.throwUninitializedProperty("vfAmountOfComments");
                                throw null;
                            }
                            HtmlFormatter.setUpComments(commentsFragment, containerId, entryBinding.bookmark, entryBinding.nativeComments, vfAmountOfComments, null, 48);
                        }
                    }
                }
                // The count update runs whether or not setup ran, but only while the fragment's
                // binding is set. It reads the binding field, not the argument.
                FragmentPageBinding currentBinding = commentsFragment.binding;
                if (currentBinding != null) {
                    HtmlFormatter.updateCommentCount(currentBinding.nativeAmountOfComments, currentBinding.commentsOverlayBackground, commentsFragment.commentingState, (AdState) commentsFragment.adViewModel.getValue());
                }
                return Unit.INSTANCE;
            case 14:
                Http2Connection connection = (Http2Connection) receiver;
                Http2Stream stream = (Http2Stream) this.argument;
                try {
                    // A listener IOException is logged with the connection name, and the stream is
                    // closed with PROTOCOL_ERROR. An IOException from that close is ignored, so no
                    // IOException escapes this branch.
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    Platform.INSTANCE.log("Http2Connection.Listener failure for " + connection.connectionName, e, 4);
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException unused) {
                    }
                }
                return Unit.INSTANCE;
            case 15:
                BranchedCallback callback = (BranchedCallback) receiver;
                Settings incoming = (Settings) this.argument;
                // The reference shares the merged settings with the queued branch-16 callback and
                // with the writer after the connection lock is released.
                ObjectRef mergedRef = new ObjectRef();
                Http2Connection http2Connection = (Http2Connection) callback.payload;
                long delta;
                Http2Stream[] streamsToUpdate = null;
                // The writer is locked first and then the connection. The peer settings swap, the
                // listener queueing and the write to the peer therefore happen while holding the
                // writer lock.
                synchronized (http2Connection.writer) {
                    synchronized (http2Connection) {
                        Settings oldValue = http2Connection.peerSettings;
                        Settings newPeerSettings = new Settings();
                        // The new settings start empty and merge the old settings, then the
                        // incoming ones, in that order.
                        newPeerSettings.merge(oldValue);
                        newPeerSettings.merge(incoming);
                        mergedRef.value = newPeerSettings;
                        // The first operand is cast to long, so the subtraction runs in long. For
                        // example, an old initial window of 65535 and a new one of 131070 give a
                        // delta of 65535.
                        delta = (long) newPeerSettings.getInitialWindowSize() - oldValue.getInitialWindowSize();
                        // Streams are copied to an array only when the window changed and the map
                        // is not empty. The copy lets their windows be adjusted after the
                        // connection lock is released.
                        if (delta != 0 && !http2Connection.streams.isEmpty()) {
                            streamsToUpdate = (Http2Stream[]) http2Connection.streams.values().toArray(new Http2Stream[0]);
                        }
                        Settings updated = (Settings) mergedRef.value;
                        Intrinsics.checkNotNullParameter(updated, "<set-?>");
                        http2Connection.peerSettings = updated;
                        // The listener is not called under these locks. Instead, a branch-16
                        // instance is queued with no delay and reads the merged settings from the
                        // shared reference.
                        TaskQueue.schedule(http2Connection.taskQueue, http2Connection.connectionName + " onSettings", 0L, new DispatchLambda(16, http2Connection, mergedRef), 6);
                    }
                    try {
                        // Sent while the writer lock is still held. On IOException the whole
                        // connection is closed with PROTOCOL_ERROR for both codes.
                        http2Connection.writer.applySettings((Settings) mergedRef.value);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        http2Connection.close(errorCode, errorCode, e);
                    }
                }
                if (streamsToUpdate != null) {
                    for (Http2Stream peerStream : streamsToUpdate) {
                        synchronized (peerStream) {
                            // Each stream's send window moves by the delta under that stream's own
                            // lock. Only a positive delta wakes threads waiting on the stream.
                            peerStream.sendWindow += delta;
                            if (delta > 0) {
                                peerStream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Http2Connection settingsConnection = (Http2Connection) receiver;
                ObjectRef settingsRef = (ObjectRef) this.argument;
                // Runs from the task queue after branch 15 has already stored these same settings
                // as peerSettings.
                settingsConnection.listener.onSettings(settingsConnection, (Settings) settingsRef.value);
                return Unit.INSTANCE;
            case 17:
                // Starts the pending action in the given scope without waiting for it, and returns
                // TRUE at once.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) receiver, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunAction((PendingAction) this.argument, null, 0));
                return Boolean.TRUE;
            case 18:
                // matches requires the whole input to match, not just part of it. The result comes
                // back as a boxed Boolean.
                return ((Regex) receiver).matches((CharSequence) this.argument);
            case 19:
                LayoutController layoutController = (LayoutController) receiver;
                WindowInfo windowInfo = (WindowInfo) this.argument;
                ((LayoutHandler) layoutController.handler).onLayout(windowInfo);
                return Unit.INSTANCE;
            case 20:
                IntRef digitCount = (IntRef) receiver;
                TextSpan textSpan = (TextSpan) this.argument;
                // Builds a message only; nothing is thrown here. For example, a count of 3 gives
                // "Only found 3 digits in a row, but need to parse " followed by the span's
                // description.
                return "Only found " + digitCount.element + " digits in a row, but need to parse " + textSpan.describe();
            case 21:
                InputValue inputValue = (InputValue) receiver;
                MutableState changed = (MutableState) this.argument;
                // The new value is written into the state only when its selection or its
                // composition differs from the stored one. A change in other fields alone leaves
                // the state as it is.
                if (!TextRanges.areEqual(inputValue.selection, ((InputValue) changed.getValue()).selection) || !Intrinsics.areEqual(inputValue.composition, ((InputValue) changed.getValue()).composition)) {
                    changed.setValue(inputValue);
                }
                return Unit.INSTANCE;
            case 22:
                LinkScope linkScope = (LinkScope) receiver;
                LinkStyles previous = (LinkStyles) this.argument;
                // With a null scope, the previous styles are returned unchanged.
                if (linkScope != null) {
                    SnapshotStateList styleUpdates = linkScope.styleUpdates;
                    LinkStyles resolved;
                    // Update functions run in list order on a holder seeded with the scope's
                    // current styles, so each one sees the result of those before it. The final
                    // value is stored back on the scope.
                    if (styleUpdates.isEmpty()) {
                        resolved = linkScope.density;
                    } else {
                        LinkStyles initial = linkScope.density;
                        SnapshotHolder current = new SnapshotHolder(initial);
                        int size = styleUpdates.size();
                        for (int index = 0; index < size; index++) {
                            ((Function1) styleUpdates.get(index)).invoke(current);
                        }
                        resolved = (LinkStyles) current.current;
                    }
                    linkScope.density = resolved;
                    // When the resolved value is null, the previous styles are returned, although
                    // null is still stored on the scope.
                    if (resolved != null) {
                        previous = resolved;
                    }
                }
                return previous;
            case 23:
                AnnotatedRange range = (AnnotatedRange) receiver;
                UriHandler uriHandler = (UriHandler) this.argument;
                net.sydalor.android.dispatch11.LinkAnnotation link2 = (net.sydalor.android.dispatch11.LinkAnnotation) range.item;
                // A URL link uses its own listener if one is set, and opens the URL through the
                // handler only when none is. An IllegalArgumentException from opening is
                // swallowed. A clickable link only calls its listener, and other annotation types
                // do nothing.
                if (link2 instanceof net.sydalor.android.dispatch11.UrlLink) {
                    net.sydalor.android.dispatch11.LinkListener urlListener = ((net.sydalor.android.dispatch11.UrlLink) link2).listener;
                    if (urlListener != null) {
                        urlListener.onClick(link2);
                    } else {
                        try {
                            uriHandler.openUri(((net.sydalor.android.dispatch11.UrlLink) link2).url);
                        } catch (IllegalArgumentException unused2) {
                        }
                    }
                } else if (link2 instanceof net.sydalor.android.dispatch11.ClickableLink) {
                    net.sydalor.android.dispatch11.LinkListener clickListener = ((net.sydalor.android.dispatch11.ClickableLink) link2).listener;
                    if (clickListener != null) {
                        clickListener.onClick(link2);
                    }
                }
                return Unit.INSTANCE;
            case 24:
                ((Function1) receiver).invoke(((ObjectRef) this.argument).value);
                return Unit.INSTANCE;
            case 25:
                Executor executor = (Executor) receiver;
                CredentialRequest credentialRequest = (CredentialRequest) this.argument;
                // Only queues the callback runnable, so the request is handled on whatever thread
                // the executor uses.
                executor.execute(new CredentialCallbackRunnable(credentialRequest, 8));
                return Unit.INSTANCE;
            case 26:
                PlayerController playerController = (PlayerController) receiver;
                StateAction continuation = (StateAction) this.argument;
                // The continuation runs only if the counter reads zero at this moment. Otherwise
                // this branch drops it without retrying.
                if (((AtomicCounter) playerController.counter).get() == 0) {
                    continuation.invoke();
                }
                return Unit.INSTANCE;
            case 27:
                ScatterSet scatterSet = (ScatterSet) receiver;
                StateObserver observer = (StateObserver) this.argument;
                Object[] keys = scatterSet.keys;
                long[] metadata = scatterSet.metadata;
                // The last group index is the array length minus 2. An array shorter than 2 gives
                // a negative value, and nothing is visited.
                int lastGroup = metadata.length - 2;
                // Visit every occupied slot of the set's metadata groups.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A word whose masked bits equal the constant is passed over without
                        // scanning its bytes.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // A group has 8 slots before the last group and 7 in the last one. For
                            // example, with lastGroup 2, group 1 gives 8 - ((~(-1)) >>> 31) = 8
                            // and group 2 gives 8 - ((~0) >>> 31) = 7.
                            int slots = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // Each slot is one byte of the word, read lowest byte first. A
                                // byte below 128 means that slot's key is recorded; for example,
                                // group 2 slot 3 reads keys[19].
                                if ((word & 255) < 128) {
                                    int keyIndex = (group << 3) + slot;
                                    Object key = keys[keyIndex];
                                    observer.record(key);
                                }
                                word >>= 8;
                            }
                            // Only the last group, which has fewer than 8 slots, ends the loop
                            // here. When the mask test skipped the last group, the check below
                            // ends the loop instead.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            case 28:
                CredentialProvider credentialProvider = (CredentialProvider) receiver;
                CredentialResult credentialResult = (CredentialResult) this.argument;
                // Hands the result to the provider's own executor rather than handling it on the
                // calling thread.
                credentialProvider.getExecutor().execute(new TaskRunnable(23, credentialProvider, credentialResult));
                return Unit.INSTANCE;
            default:
                ((Function1) receiver).invoke((ResultWrapper) this.argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes opcode 12. The two flag parameters are accepted but not stored.
     */
    public DispatchLambda(TopStoriesFragment topStoriesFragment, Boolean boxedFlag, boolean flag, SuccessResult successResult) {
        this.opcode = 12;
        this.target = topStoriesFragment;
        this.argument = successResult;
    }

    /**
     * Fixes opcode 23 with the range as target. The link scope is accepted but not stored.
     */
    public DispatchLambda(LinkScope linkScope, AnnotatedRange annotatedRange, UriHandler uriHandler) {
        this.opcode = 23;
        this.target = annotatedRange;
        this.argument = uriHandler;
    }
}
