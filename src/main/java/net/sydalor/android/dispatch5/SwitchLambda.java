/*
 * Packs many unrelated one-argument functions into one Function1. The constructor fixes a case
 * index and one captured object, and invoke switches on that index. Each case casts the captured
 * object and the argument to the types it expects, then runs its step. The cases record state
 * reads, build reactive identify flows, report errors, tear down player views, run callbacks,
 * release a mutex and consume drag deltas for grid and list scroll states. Both fields are final,
 * so an instance always runs the same case. Indexes with no case of their own, 21 included, fall
 * to the default collection call.
 */
package net.sydalor.android.dispatch5;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.identify.api.model.IdentifyBody;
import com.welredor.android.identify.api.model.IdentifyResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.AbstractCollection;

import net.sydalor.android.ads5.DatabaseHolder;
import net.sydalor.android.bridge.QueryCallable;
import net.sydalor.android.cache.DiskCache;
import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.collection.ObjectIntMap;
import net.sydalor.android.configs.ConfigProcessor;
import net.sydalor.android.configs.ProcessorConfig;
import net.sydalor.android.coroutines.DispatchingThunk;
import net.sydalor.android.db.SupportDatabase;
import net.sydalor.android.effects.EffectResult;
import net.sydalor.android.events.SectionEvent;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.grid.GridLayoutInfo;
import net.sydalor.android.grid.ItemProvider;
import net.sydalor.android.grid.SizeValue;
import net.sydalor.android.handlers.SectionEventHandler;
import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.identity.AaidIdentityCollector;
import net.sydalor.android.identity.AliasCallback;
import net.sydalor.android.identity.AliasIdentifier;
import net.sydalor.android.identification.GeoInfoDependencies;
import net.sydalor.android.identification.UserIdProviderImpl;
import net.sydalor.android.jobs.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.listitems.MultiLayoutItem;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.list.ListLayoutInfo;
import net.sydalor.android.list.ListScrollState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import net.sydalor.android.welredor.WelredorLogger;
import kotlin.math.MathKt;
import net.sydalor.android.measure.Remeasurement;
import net.sydalor.android.account2.SwitchSupplier;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.node.Callback;
import net.sydalor.android.player.YouTubePlayer;
import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.result.Result2;
import androidx.compose.runtime.DisposableEffectScope;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.sync.Mutex;
import net.sydalor.android.sync.Waiter;
import net.sydalor.android.tracking2.EngagedTimeTracker;
import net.sydalor.android.tracking.IndexedLambda;
import net.sydalor.android.tracking.MappingLambda;
import net.sydalor.android.tracking2.Pending;
import net.sydalor.android.util.TimeUtils;
import net.sydalor.android.videoplayer2.JwVideoPlayerHolder;
import net.sydalor.android.views.WebViewPlayer;
import net.sydalor.android.vector.MutableVector;

public final class SwitchLambda implements Function1 {

    /**
     * Selects which branch of invoke runs; 0 to 28 each have their own case except 21.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each case, so a mismatch with caseIndex surfaces as
     * ClassCastException only when invoke runs.
     */
    public final Object captured;

    public SwitchLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        // Scratch locals for the scroll cases and the callback loop. delta stays 0 when a drag is
        // refused at an edge, so those cases then return -0.0f, which compares equal to zero.
        ListLayoutInfo itemResult = null;
        float delta = 0.0f;
        int index = 0;
        GridLayoutInfo boundsResult = null;
        switch (caseIndex) {
            case 0:
                // Records that the current scope read value, all under the observer lock.
                // currentMap and its currentScope must already be set, or checkNotNull throws. The
                // per-scope read map is created on the first read of a scope and registered in
                // scopeToValues under that scope. Later reads through currentScopeReads then land
                // in the same map, each tagged with the scope's current token.
                StateObserver observer = (StateObserver) captured;
                synchronized (observer.lock) {
                    ObservedScopeMap scopeMap = observer.currentMap;
                    Intrinsics.checkNotNull(scopeMap);
                    Object obj = scopeMap.currentScope;
                    Intrinsics.checkNotNull(obj);
                    int i = scopeMap.currentToken;
                    ObjectIntMap reads = scopeMap.currentScopeReads;
                    if (reads == null) {
                        reads = new ObjectIntMap();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToValues.set(obj, reads);
                    }
                    scopeMap.recordRead(value, i, obj, reads);
                }
                return Unit.INSTANCE;
            case 1:
                return EventTrackerImpl.m((EventTrackerImpl) captured, (Pair) value);
            case 2:
                com.welredor.android.a source = (com.welredor.android.a) captured;
                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNullParameter(bool, "it");
                // The Boolean is only null-checked; the same Maybe over the source's g is built
                // whether it is true or false.
                return new io.reactivex.internal.operators.maybe.b(source.g, 1);
            case 3:
                com.uber.rxdogtag.p lambda = (com.uber.rxdogtag.p) captured;
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Shifts the pair's first number by one plus the offset and keeps the second, e.g.
                // (10, 20) with offset 5 gives (16, 20). The captured object must also be a
                // Pending for the cast on the return line to succeed.
                long first = ((Number) pair.getFirst()).longValue();
                long second = ((Number) pair.getSecond()).longValue();
                return new Pair(Long.valueOf(first + 1 + ((Pending) lambda).offset), Long.valueOf(second));
            case 4:
                EngagedTimeTracker engagedTimeTracker = (EngagedTimeTracker) captured;
                Pair timePair = (Pair) value;
                // Passes the product of the pair's two numbers, then the first number, e.g. the
                // pair (3, 4) calls invoke(12, 3).
                long elapsed = ((Number) timePair.getFirst()).longValue();
                engagedTimeTracker.invoke(((Number) timePair.getSecond()).longValue() * elapsed, elapsed);
                return Unit.INSTANCE;
            case 5:
                return TriggersProviderImpl.B((Result2) captured, (SdkConfiguration) value);
            case 6:
                Throwable error = (Throwable) value;
                AaidIdentityCollector aaidCollector = (AaidIdentityCollector) captured;
                // Logs the throwable with priority 6, then forwards the same throwable to the
                // error reporter under the collector's tag before returning Unit.
                WelredorLogger.log("Welredor", 6, new SwitchSupplier(15), error);
                aaidCollector.errorReporter.report("AaidIdentityCollector", error);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((Long) value, "it");
                // The incoming number is only null-checked; the captured Long is returned for
                // every input.
                return (Long) captured;
            case 8:
                AliasIdentifier identifier = (AliasIdentifier) captured;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "aliases");
                // The identify request carries the alias list together with the user id currently
                // held by the provider's repository.
                io.reactivex.Single<IdentifyResponse> identifyCall = identifier.api.identify(new IdentifyBody(identifier.userIdProvider.repository.userId(), list));
                NetworkSource networkSource = identifier.networkSource;
                // The request is chained with the network source's connectivity status and with a
                // Single the source builds from a thunk holding the identifier and the aliases.
                io.reactivex.Single withNetwork = identifyCall.c(networkSource.connectivityStatus()).c(networkSource.createSingle(new DispatchingThunk(26, identifier, list)));
                io.reactivex.internal.operators.single.b just = io.reactivex.Single.just(list);
                // Zips the networked result with a Single of the same alias list, so the following
                // steps get both.
                io.reactivex.Single zipped = io.reactivex.Single.zipArray(io.reactivex.internal.functions.i.c(io.reactivex.rxkotlin.a.h), withNetwork, just);
                AliasCallback onSuccess = new AliasCallback(identifier, list, 0);
                MappingLambda successMapper = new MappingLambda(onSuccess, 29);
                // Maps the zipped result through the first alias callback, then wraps that stage
                // with the identifier's logger.
                io.reactivex.internal.operators.single.d logged = AppUtils.withRxLoggingFlow(new io.reactivex.internal.operators.single.d(zipped, successMapper, 1), identifier.logger, new IndexedLambda(16));
                AliasCallback onComplete = new AliasCallback(identifier, list, 1);
                MappingLambda completeMapper = new MappingLambda(onComplete, 26);
                // The second alias callback maps the logged result, and two completable wrappers
                // turn the chain into the value this case returns.
                io.reactivex.internal.operators.single.d mapped = new io.reactivex.internal.operators.single.d(logged, completeMapper, 0);
                io.reactivex.internal.operators.completable.b completable = new io.reactivex.internal.operators.completable.b(mapped, 3);
                return new io.reactivex.internal.operators.completable.b(completable, 6);
            case 9:
                GeoInfoDependencies geoInfoDependencies = (GeoInfoDependencies) captured;
                Throwable ipError = (Throwable) value;
                // Same logging and reporting as case 6, under the IP collector's tag.
                WelredorLogger.log("Welredor", 6, new SwitchSupplier(21), ipError);
                geoInfoDependencies.errorReporter.report("IpIdentityCollector", ipError);
                return Unit.INSTANCE;
            case 10:
                UserIdProviderImpl userIdProviderImpl = (UserIdProviderImpl) captured;
                String newUserId = (String) value;
                Intrinsics.checkNotNullParameter(newUserId, "<set-?>");
                // Overwrites the provider's user id; a null id is rejected by the check before the
                // store.
                userIdProviderImpl.userId = newUserId;
                return Unit.INSTANCE;
            case 11:
                JwVideoPlayerHolder jwVideoPlayerHolder = (JwVideoPlayerHolder) captured;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                // Returns an EffectResult built from the player holder as the DisposableEffect
                // result; the effect scope is only null-checked.
                return new EffectResult(jwVideoPlayerHolder, 2);
            case 12:
                ((io.reactivex.disposables.b) captured).dispose();
                return Unit.INSTANCE;
            case 13:
                net.sydalor.android.youtube3.YouTubePlayerHolder playerRegistry = (net.sydalor.android.youtube3.YouTubePlayerHolder) captured;
                YouTubePlayerView youTubePlayerView = (YouTubePlayerView) value;
                Intrinsics.checkNotNullParameter(youTubePlayerView, "view");
                // Tears down one player view. When it is the view held in j, c() is called first.
                // Any job stored for the view in g is removed and cancelled, and the view is
                // removed as an observer of c_3's lifecycle. When it is the view in b, the player
                // in h is released and h and b are both cleared. The view's b() runs last,
                // whichever fields it matched.
                if ((YouTubePlayerView) playerRegistry.j == youTubePlayerView) {
                    playerRegistry.c();
                }
                // remove returns null when no job was stored for this view, and the null check
                // then skips cancelling.
                Job job = (Job) ((LinkedHashMap) playerRegistry.g).remove(youTubePlayerView);
                if (job != null) {
                    job.cancel(null);
                }
                ((LifecycleOwner) playerRegistry.c_3).getLifecycle().removeObserver(youTubePlayerView);
                if ((YouTubePlayerView) playerRegistry.b == youTubePlayerView) {
                    YouTubePlayer activePlayer = (YouTubePlayer) playerRegistry.h;
                    if (activePlayer != null) {
                        ((WebViewPlayer) activePlayer).release();
                    }
                    playerRegistry.h = null;
                    playerRegistry.b = null;
                }
                youTubePlayerView.b();
                return Unit.INSTANCE;
            case 14:
                MutableVector vector = (MutableVector) captured;
                Object[] objArr = vector.content;
                int i2 = vector.size;
                // Runs the first size callbacks from the content array read before the loop;
                // callbacks added while the loop runs are not run in this pass.
                while (index < i2) {
                    ((Callback) objArr[index]).run();
                    index++;
                }
                return Unit.INSTANCE;
            case 15:
                Mutex mutex = (Mutex) captured;
                Throwable cause = (Throwable) value;
                // The cause is not examined; the mutex is unlocked on every call.
                mutex.unlock(null);
                return Unit.INSTANCE;
            case 16:
                DiskCache owner = (DiskCache) captured;
                Intrinsics.checkNotNullParameter((IOException) value, "it");
                TimeZone timeZone = TimeUtils.UTC;
                // Only flags the cache as having journal errors; the exception itself is not kept.
                owner.hasJournalErrors = true;
                return Unit.INSTANCE;
            case 17:
                ((Integer) value).intValue();
                // Unboxing makes a null index throw, but any non-null index returns the captured
                // object.
                return captured;
            case 18:
                ItemProvider itemProvider = (ItemProvider) captured;
                // Looks up the item for the given index, passing the provider's current index
                // along with it.
                return itemProvider.getItem((Integer) value, itemProvider.currentIndex);
            case 19:
                SizeValue sizeValue = (SizeValue) captured;
                // The drag delta is negated into a scroll distance. A negative distance needs room
                // to scroll forward, and a positive one needs room to scroll backward.
                float distance = -((Float) value).floatValue();
                // Nothing is consumed when scrolling past an edge the content cannot move further towards.
                if ((!(distance < 0.0f) || sizeValue.canScrollForward()) && (!(distance > 0.0f) || sizeValue.canScrollBackward())) {
                    // Any leftover from an earlier call must be at most half a pixel, which the
                    // end of this case ensures by keeping only such small remainders.
                    if (!(Math.abs(sizeValue.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalStateException("entered drag with non-zero pending scroll");
                    }
                    sizeValue.scrollStarted = true;
                    // Amounts up to half a pixel are only accumulated, because rounding would turn
                    // them into no movement; e.g. two drags of 0.3 build up 0.6 before a layout
                    // step is tried.
                    sizeValue.scrollToBeConsumed += distance;
                    if (Math.abs(sizeValue.scrollToBeConsumed) > 0.5f) {
                        float f = sizeValue.scrollToBeConsumed;
                        // Rounds the pending amount to whole pixels and tries to shift the current
                        // layout info without a measure pass. The shortcut is taken only when
                        // copyWithScrollDelta returns a copy for the current info and, if an
                        // approach info exists, for that one as well.
                        int roundedDelta = Math.round(f);
                        boolean notLookahead = !sizeValue.hasLookaheadOccurred;
                        GridLayoutInfo scrolledInfo = ((GridLayoutInfo) sizeValue.layoutInfoState.getValue()).copyWithScrollDelta(roundedDelta, notLookahead);
                        if (scrolledInfo != null) {
                            GridLayoutInfo approach = sizeValue.approachLayoutInfo;
                            if (approach != null) {
                                GridLayoutInfo scrolledApproach = approach.copyWithScrollDelta(roundedDelta, true);
                                if (scrolledApproach != null) {
                                    sizeValue.approachLayoutInfo = scrolledApproach;
                                    boundsResult = scrolledInfo;
                                }
                            } else {
                                boundsResult = scrolledInfo;
                            }
                        }
                        // A shifted layout is applied directly and placement is invalidated;
                        // otherwise a remeasure is forced when a remeasurement handle exists. Both
                        // paths report f minus the remaining pending amount, the part consumed in
                        // this step, for prefetching.
                        if (boundsResult != null) {
                            sizeValue.applyMeasureResult(boundsResult, sizeValue.hasLookaheadOccurred, true);
                            sizeValue.placementScopeInvalidator.setValue(Unit.INSTANCE);
                            sizeValue.notifyPrefetchOnScroll(f - sizeValue.scrollToBeConsumed, boundsResult);
                        } else {
                            Remeasurement remeasurement = sizeValue.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            sizeValue.notifyPrefetchOnScroll(f - sizeValue.scrollToBeConsumed, sizeValue.getLayoutInfo());
                        }
                    }
                    // A remainder above half a pixel was not consumed, so it is taken off the
                    // distance and cleared. E.g. an input of 10 gives distance -10; with -3 left,
                    // delta is -7 and the case returns 7.
                    if (!(Math.abs(sizeValue.scrollToBeConsumed) <= 0.5f)) {
                        distance -= sizeValue.scrollToBeConsumed;
                        sizeValue.scrollToBeConsumed = 0.0f;
                    }
                    delta = distance;
                }
                // Negated back so the result uses the caller's sign, matching the input value.
                return Float.valueOf(-delta);
            case 20:
                LazyCloseable lazyCloseable = (LazyCloseable) captured;
                Pair closedPair = (Pair) value;
                // Closes the current resource; the pair's contents are not used.
                lazyCloseable.closeCurrent();
                return Unit.INSTANCE;
            case 22:
                NotificationSettingsViewModel notificationSettingsViewModel = (NotificationSettingsViewModel) captured;
                // Only true changes anything, enabling notifications; false leaves the setting as
                // it is.
                if (((Boolean) value).booleanValue()) {
                    notificationSettingsViewModel.setNotificationsEnabled(true);
                }
                return Unit.INSTANCE;
            case 23:
                return ((com.lansano.otpublishers.headless.UI.UIProperty.i) captured).l((Integer) value);
            case 24:
                // Same drag consumption as case 19, applied to the list state; this case does not
                // set scrollStarted and rounds with roundToInt.
                ListScrollState listState = (ListScrollState) captured;
                float listDistance = -((Float) value).floatValue();
                // Nothing is consumed when scrolling past an edge the content cannot move further towards.
                if ((!(listDistance < 0.0f) || listState.canScrollForward()) && (!(listDistance > 0.0f) || listState.canScrollBackward())) {
                    if (!(Math.abs(listState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.throwIllegalStateException("entered drag with non-zero pending scroll");
                    }
                    // Adds the new distance to the pending amount, which the check above holds at
                    // no more than half a pixel on entry.
                    listState.scrollToBeConsumed += listDistance;
                    if (Math.abs(listState.scrollToBeConsumed) > 0.5f) {
                        float f2 = listState.scrollToBeConsumed;
                        int roundedListDelta = MathKt.roundToInt(f2);
                        boolean listNotLookahead = !listState.hasLookaheadOccurred;
                        ListLayoutInfo scrolledListInfo = ((ListLayoutInfo) listState.layoutInfoState.getValue()).copyWithScrollDelta(roundedListDelta, listNotLookahead);
                        if (scrolledListInfo != null) {
                            ListLayoutInfo listApproach = listState.approachLayoutInfo;
                            if (listApproach != null) {
                                ListLayoutInfo scrolledListApproach = listApproach.copyWithScrollDelta(roundedListDelta, true);
                                if (scrolledListApproach != null) {
                                    listState.approachLayoutInfo = scrolledListApproach;
                                    itemResult = scrolledListInfo;
                                }
                            } else {
                                itemResult = scrolledListInfo;
                            }
                        }
                        if (itemResult != null) {
                            listState.applyMeasureResult(itemResult, listState.hasLookaheadOccurred, true);
                            listState.placementScopeInvalidator.setValue(Unit.INSTANCE);
                            // Reports to prefetch the part of f consumed by applying the shifted
                            // list layout.
                            listState.notifyPrefetchOnScroll(f2 - listState.scrollToBeConsumed, itemResult);
                        } else {
                            Remeasurement listRemeasurement = listState.remeasurement;
                            if (listRemeasurement != null) {
                                listRemeasurement.forceRemeasure();
                            }
                            listState.notifyPrefetchOnScroll(f2 - listState.scrollToBeConsumed, listState.getLayoutInfo());
                        }
                    }
                    // Same remainder handling as case 19: unconsumed pixels above half a pixel are
                    // left out of the returned amount.
                    if (!(Math.abs(listState.scrollToBeConsumed) <= 0.5f)) {
                        listDistance -= listState.scrollToBeConsumed;
                        listState.scrollToBeConsumed = 0.0f;
                    }
                    delta = listDistance;
                }
                return Float.valueOf(-delta);
            case 25:
                QueryCallable queryCallable = (QueryCallable) captured;
                Intrinsics.checkNotNullParameter((SQLiteConnection) value, "it");
                // Runs the query callable; the connection is required to be non-null but is not
                // passed on.
                return queryCallable.call();
            case 26:
                DatabaseHolder databaseHolder = (DatabaseHolder) captured;
                SupportDatabase database = (SupportDatabase) value;
                Intrinsics.checkNotNullParameter(database, "db");
                // Stores the opened database on the holder, replacing any earlier reference.
                databaseHolder.database = database;
                return Unit.INSTANCE;
            case 27:
                ConfigProcessor configProcessor = (ConfigProcessor) captured;
                ProcessorConfig processorConfig = (ProcessorConfig) value;
                Intrinsics.checkNotNullParameter(processorConfig, "config");
                // Returns whatever the processor produces for the non-null config.
                return configProcessor.apply(processorConfig);
            case 28:
                AbstractYouTubePlayerListener abstractYouTubePlayerListener = (AbstractYouTubePlayerListener) captured;
                YouTubePlayer youTubePlayer = (YouTubePlayer) value;
                Intrinsics.checkNotNullParameter(youTubePlayer, "it");
                WebViewPlayer webViewPlayer = (WebViewPlayer) youTubePlayer;
                // Adds the listener while holding the player's lock, so the add is serialized with
                // other code that synchronizes on that lock.
                synchronized (webViewPlayer.lock) {
                    webViewPlayer.listeners.add(abstractYouTubePlayerListener);
                }
                return Unit.INSTANCE;
            default:
                return AbstractCollection.a((AbstractCollection) captured, value);
        }
    }

    /**
     * Fixes the index at 15, so invoke on this instance unlocks the given mutex.
     */
    public SwitchLambda(Mutex mutex, Waiter waiter) {
        this.caseIndex = 15;
        this.captured = mutex;
    }
}
