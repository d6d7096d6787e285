/*
 * Acts as the step functions for publishing stored third-party data usages, with the step chosen
 * by the mode given at construction. Mode 3 takes a Boolean: false returns a shared constant
 * completable without touching the database, and true queries the usage table and hands each
 * emitted list to mode 0. Mode 0 turns a list into one completable per entry through mode 1. Mode
 * 1 builds the request body, passes it to mode 2 for the API's reportUsage, and attaches
 * connectivity and error handling tied to that entry. The default mode handles query errors.
 */
package net.sydalor.android.audiencesync;

import android.database.sqlite.SQLiteBlobTooBigException;

import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody;

import io.reactivex.Single;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.actions.Action;
import kotlin.Unit;
import net.sydalor.android.coroutines.ShownCallback;
import net.sydalor.android.database.DbTransactions;
import net.sydalor.android.callbacks.FunctionDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.BoundFunction;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.roomrx.RoomFlowables;
import net.sydalor.android.rxlogging.CharUtils;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

public final class ThirdPartyUsagePublisher implements Function1 {
    public final ThirdPartyDataRepository service;
    /**
     * Values 0 to 3 pick the list, entry, send and Boolean steps; any other value gives the query
     * error handler.
     */
    public final int mode;

    public ThirdPartyUsagePublisher(ThirdPartyDataRepository thirdPartyDataRepository, int i) {
        this.mode = i;
        this.service = thirdPartyDataRepository;
    }

    private Object sendUsage(ThirdPartyDataUsageBody thirdPartyDataUsageBody) {
        Intrinsics.checkNotNullParameter(thirdPartyDataUsageBody, "it");
        return this.service.api.reportUsage(thirdPartyDataUsageBody);
    }

    /**
     * Builds the chain for one stored usage. The body callable, the bound function, the action and
     * the error callback all capture this entity, so each of them refers to this entry alone.
     */
    private Object publishUsage(ThirdPartyDataUsageEntity usage) {
        Intrinsics.checkNotNullParameter(usage, "it");
        ThirdPartyDataRepository repository = this.service;
        // The body is produced from the entity by a mode 0 UsageBodyCallable inside the chain, not
        // built directly here.
        UsageBodyCallable bodyCallable = new UsageBodyCallable(usage, 0);
        io.reactivex.internal.operators.single.c bodySource = new io.reactivex.internal.operators.single.c(bodyCallable, 1);
        MapFunction sendFunction = new MapFunction(new ThirdPartyUsagePublisher(repository, 2), 13);
        io.reactivex.internal.operators.completable.e sendCompletable = new io.reactivex.internal.operators.completable.e(4,
                bodySource, sendFunction);
        Boolean completionValue = Boolean.TRUE;
        Single sent = new io.reactivex.internal.operators.completable.q(sendCompletable, null, completionValue, 0);
        NetworkSource networkErrorHandler = repository.networkErrorHandler;
        Single sentWhenConnected = sent.c(networkErrorHandler.connectivityStatus());
        io.reactivex.a sentCompletable = new io.reactivex.internal.operators.completable.b(sentWhenConnected, 3);
        BoundFunction boundFunction = new BoundFunction(4, repository, usage);
        io.reactivex.internal.operators.completable.k withCallback = sentCompletable.d(new MapFunction(boundFunction, 14));
        com.pubmatic.sdk.common.ctaoverlay.a usageAction = new com.pubmatic.sdk.common.ctaoverlay.a(3, repository, usage);
        com.lansano.otpublishers.headless.Internal.Helper.f emptyConsumer = io.reactivex.internal.functions.i.d;
        Action emptyAction = io.reactivex.internal.functions.i.c;
        io.reactivex.a handled = new io.reactivex.internal.operators.completable.k(withCallback, emptyConsumer, usageAction,
                emptyAction, emptyAction)
                .c(networkErrorHandler.handleErrors(false, new ShownCallback(usage, 1)));
        return new io.reactivex.internal.operators.completable.b(handled, 6);
    }

    private Object conditionalQuery(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        io.reactivex.a completableEmpty;
        if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            completableEmpty = io.reactivex.internal.operators.completable.f.d;
        } else {
            if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                throw new NoWhenBranchMatchedException();
            }
            ThirdPartyDataRepository thirdPartyDataRepository = this.service;
            // The query is tied to the tpd_usage table, which is passed as its only table name.
            io.reactivex.f usageQuery = RoomFlowables.createFlowable(thirdPartyDataRepository.dao.database, true,
                    new String[]{"tpd_usage"}, new FunctionDispatcher(10));
            // Wraps the default mode. On SQLiteBlobTooBigException it runs a database transaction;
            // for any other error it does nothing and returns Unit.
            MapFunction errorFunction = new MapFunction(new ThirdPartyUsagePublisher(thirdPartyDataRepository, 4), 17);
            com.lansano.otpublishers.headless.Internal.Helper.f emptyConsumer = io.reactivex.internal.functions.i.d;
            io.reactivex.internal.operators.flowable.m withErrorHandling = new io.reactivex.internal.operators.flowable.m(
                    usageQuery, emptyConsumer, errorFunction);
            io.reactivex.internal.operators.flowable.r filtered = new io.reactivex.internal.operators.flowable.r(
                    withErrorHandling, new MapFunction(new ResultMapper(26), 18), 2);
            io.reactivex.f usageFlow = CharUtils.withLogging(new io.reactivex.internal.operators.flowable.r(filtered,
                    new MapFunction(new ResultMapper(27), 19), 0), thirdPartyDataRepository.logger,
                    "Attempting to publish usages");
            // Each list that reaches here is handed to mode 0, which yields one completable for
            // that list.
            completableEmpty = usageFlow.c(new MapFunction(new ThirdPartyUsagePublisher(thirdPartyDataRepository, 0), 11));
        }
        return completableEmpty;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List usages = (List) obj;
                Intrinsics.checkNotNullParameter(usages, "usages");
                // fromIterable over an empty list completes at once, so an empty list sends no
                // requests.
                io.reactivex.Observable source = io.reactivex.Observable.fromIterable((Iterable) usages);
                ThirdPartyUsagePublisher publisher = new ThirdPartyUsagePublisher(this.service, 1);
                // The returned completable completes only after the completable of every entry has
                // completed.
                return source.flatMapCompletable(new MapFunction(publisher, 12));
            case 1:
                return this.publishUsage((ThirdPartyDataUsageEntity) obj);
            case 2:
                return this.sendUsage((ThirdPartyDataUsageBody) obj);
            case 3:
                return this.conditionalQuery((Boolean) obj);
            default:
                // A stored usage row too large to read is cleared from the table
                if ((Throwable) obj instanceof SQLiteBlobTooBigException) {
                    DbTransactions.performTransaction(this.service.dao.database, false, true, new FunctionDispatcher(9));
                }
                // Returns Unit for every Throwable, so this handler itself never rethrows.
                return Unit.INSTANCE;
        }
    }
}
