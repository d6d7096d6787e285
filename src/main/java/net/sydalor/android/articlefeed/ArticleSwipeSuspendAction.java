/*
 * Two suspend blocks share this class, chosen by variant: variant 0 reports a share made from the
 * article swipe fragment to analytics, and variant 1 turns a pair of stored string and interval
 * into a flow. The three dollar fields and L$0 hold different objects per variant, set by the
 * matching constructor and cast back on each use. invoke always builds a fresh copy through create
 * and runs invokeSuspend on it with Unit; variant 0 then yields Unit, variant 1 the flow.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.ArticleDataContainer;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;
import com.welredor.android.state.PersistedState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.adsignals.ViewSignals;
import kotlin.coroutines.Continuation;
import net.sydalor.android.results.ResultChecks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.emptystate.EmptyState;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import net.sydalor.android.flow.DerivedValueState;
import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.flowsources.ConstantFlow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import net.sydalor.android.share.ShareAction;
import net.sydalor.android.source.SourceInfo;
import net.sydalor.android.state2.StateSyncer;
import net.sydalor.android.state2.TimedStateFlow;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.updates.FlowUpdateBlock;

public final class ArticleSwipeSuspendAction extends SuspendLambda implements Function2 {
    /**
     * 0 selects the share-tracking branch and any other value the flow branch; each constructor
     * fixes it.
     */
    public final int variant;
    public final boolean $forceRefresh;
    public final Object $startedAt;
    public final Object $item;
    public final Object $readyAt;
    /**
     * Variant 0 keeps the fragment here; variant 1 gets the incoming pair here from create.
     */
    public Object L$0;

    /**
     * Variant 1 constructor; L$0 stays empty until create copies the pair into it.
     */
    public ArticleSwipeSuspendAction(StateSyncer stateSyncer, PersistedState persistedState, LongRef readyAtRef, boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.variant = 1;
        this.$startedAt = stateSyncer;
        this.$item = persistedState;
        this.$readyAt = readyAtRef;
        this.$forceRefresh = forceRefresh;
    }

    /**
     * Variant 0 constructor; forceRefresh is later passed to trackShare unchanged.
     */
    public ArticleSwipeSuspendAction(ArticleSwipeContainerFragment articleSwipeContainerFragment, ShareAction shareAction, ArticleDataContainer articleDataContainer, SourceInfo sourceInfo, boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.variant = 0;
        this.L$0 = articleSwipeContainerFragment;
        this.$startedAt = shareAction;
        this.$item = articleDataContainer;
        this.$readyAt = sourceInfo;
        this.$forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Variant 0 drops obj because all its inputs were captured at construction; the default
        // branch stores obj, the pair, in L$0 for invokeSuspend to read.
        switch (this.variant) {
            case 0:
                return new ArticleSwipeSuspendAction((ArticleSwipeContainerFragment) this.L$0, (ShareAction) this.$startedAt, (ArticleDataContainer) this.$item, (SourceInfo) this.$readyAt, this.$forceRefresh, completion);
            default:
                ArticleSwipeSuspendAction action = new ArticleSwipeSuspendAction((StateSyncer) this.$startedAt, (PersistedState) this.$item, (LongRef) this.$readyAt, this.$forceRefresh, completion);
                action.L$0 = obj;
                return action;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ArticleSwipeSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ArticleSwipeSuspendAction) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        int i = this.variant;
        Object obj2 = this.$readyAt;
        Object obj3 = this.$item;
        Object obj4 = this.$startedAt;
        switch (i) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                AnalyticsDispatcher analyticsDispatcher = ((ArticleSwipeContainerFragment) this.L$0).analyticsManager;
                // analyticsManager is filled by injection; running this before injection throws
                // instead of tracking.
                if (analyticsDispatcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                String sdkExpanded = ViewSignals.getShareLabel(((ShareAction) obj4).target);
                ArticleDataContainer articleDataContainer = (ArticleDataContainer) obj3;
                // Falls back to an empty page type when there is no data container or it has none.
                if (articleDataContainer == null || (str = articleDataContainer.getGa4PageType()) == null) {
                    str = "";
                }
                String source = ((SourceInfo) obj2).name;
                AdLiteConfig configResult = AdLiteConfig.INSTANCE;
                // isEnabled is read at call time, so each share reports the config's current
                // setting.
                analyticsDispatcher.trackShare(sdkExpanded, str, source, this.$forceRefresh, AdLiteConfig.isEnabled());
                break;
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Pair pair2 = (Pair) this.L$0;
                // The first element is the stored string tested against "{}" below; the second is
                // an interval multiplied by 1000.
                String serverUserId = (String) pair2.getFirst();
                int i2 = ((Number) pair2.getSecond()).intValue();
                StateSyncer stateSyncer = (StateSyncer) obj4;
                PersistedState cache = (PersistedState) obj3;
                long j = ((LongRef) obj2).element;
                long currentTime = ((Number) stateSyncer.currentTimeFunction.invoke()).longValue();
                // For example, recorded 5000 and interval 10 give 15000; at current time 12000 the
                // start stays 5000, at 20000 it becomes 20000.
                long j2 = (i2 * 1000L) + j;
                // Once the recorded time plus the interval has passed, start from the current time instead.
                long initialJiff = j2 > currentTime ? j : currentTime;
                boolean force = this.$forceRefresh;
                Flow flow;
                // An empty stored state needs no update unless a refresh is forced.
                if (!force && Intrinsics.areEqual(serverUserId, "{}")) {
                    flow = new ConstantFlow(EmptyState.INSTANCE, 2);
                } else {
                    // Otherwise the derived flow runs the update block with the syncer, cache,
                    // stored string and force flag.
                    FlowUpdateBlock updateFlowIfNeeded2 = new FlowUpdateBlock(stateSyncer, cache, serverUserId, force, null);
                    flow = new DerivedValueState(updateFlowIfNeeded2);
                }
                // The chosen flow is wrapped together with the computed start time.
                TimedStateFlow timedStateFlow = new TimedStateFlow(flow, initialJiff);
                // Returns whatever flowOn returns instead of Unit, unlike variant 0.
                return FlowKt.flowOn(timedStateFlow, stateSyncer.coroutineDispatcher);
        }
        // Reached only by variant 0, since variant 1 returns inside the switch.
        return Unit.INSTANCE;
    }
}
