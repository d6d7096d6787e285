/*
 * Implements three steps of alias expiry, chosen by the constructor's kind, all sharing the owning
 * policy's DAO, logger and clock. Kind 0 maps a list of aliases through a selector, keeps the
 * smallest resulting value and returns a Flowable built on a timer that waits until that time.
 * Kind 1 takes such a timestamp, runs a DAO step with it inside a database transaction and logs
 * the list the step returns. Other kinds log a throwable as an error.
 */
package net.sydalor.android.identification;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.i1;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.tracking2.FunctionAdapter;
import net.sydalor.android.adapters.SelectorFunction;
import net.sydalor.android.aliases.AliasesQuery;
import net.sydalor.android.database.DatabaseUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.welredor.WelredorLogger;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.sequences.TransformingIterator;
import net.sydalor.android.sequences.TransformingSequence;
import net.sydalor.android.account2.SwitchSupplier;
import net.sydalor.android.tracking.ListMessageSupplier;
import net.sydalor.android.tracking.StepFunction;
import net.sydalor.android.values.ValueFunction;

/**
 * Alias expiry steps: kind 0 schedules a timer for the earliest expiry, kind 1 deletes
 * expired aliases, any other kind logs an error.
 */
public final class AliasExpirationHandler implements Function1 {
    public final int kind;
    public final AliasExpirationPolicy this$0;

    public AliasExpirationHandler(AliasExpirationPolicy aliasExpirationPolicy, int i) {
        this.kind = i;
        this.this$0 = aliasExpirationPolicy;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        AliasExpirationPolicy policy = this.this$0;
        switch (this.kind) {
            case 0: {
                List aliases = (List) p0;
                Intrinsics.checkNotNullParameter(aliases, "aliases");
                // Each alias is mapped to a comparable value, which is later cast to Long. The
                // loop keeps the minimum, so values 500, 200 and 900 end with earliest at 200.
                TransformingSequence expiries = SequencesKt.map(CollectionsKt.asSequence((Iterable) aliases), new SelectorFunction(13));
                TransformingIterator iterator = new TransformingIterator(expiries);
                Comparable earliest;
                // An empty list leaves earliest null, and that case returns the constant Flowable
                // n.c instead of a timer.
                if (!iterator.hasNext()) {
                    earliest = null;
                } else {
                    earliest = (Comparable) iterator.next();
                    while (iterator.hasNext()) {
                        Comparable candidate = (Comparable) iterator.next();
                        if (earliest.compareTo(candidate) > 0) {
                            earliest = candidate;
                        }
                    }
                }
                Long l = (Long) earliest;
                Flowable result;
                if (l == null) {
                    int bufferSize = Flowable.b;
                    result = io.reactivex.internal.operators.flowable.n.c;
                } else {
                    // The delay is the expiry value minus the current time from currentTimeFunc,
                    // read as milliseconds. For example, an expiry of 10000 at a current time of
                    // 7000 starts a 3000 ms timer.
                    i1 timer = Flowable.h(l - ((Number) policy.currentTimeFunc.invoke()).longValue(), TimeUnit.MILLISECONDS);
                    ValueFunction valueFunction = new ValueFunction(l, 7);
                    FunctionAdapter mapper = new FunctionAdapter(valueFunction, 22);
                    result = new io.reactivex.internal.operators.flowable.d(timer, mapper, 1);
                }
                return result;
            }
            case 1: {
                Long l = (Long) p0;
                AliasesQuery aliasDao = policy.aliasDao;
                // A null timestamp throws before any transaction is opened.
                Intrinsics.checkNotNull(l);
                long longValue = l;
                // The DAO step receives the timestamp, and whatever list it returns inside the
                // transaction is handed to the logger message supplier.
                List list = (List) DatabaseUtils.runInTransaction(aliasDao.database, false, true, new StepFunction(aliasDao, longValue, 1));
                com.uber.rxdogtag.p.I(policy.logger, new ListMessageSupplier(list, 1));
                return unit;
            }
            default: {
                Throwable throwable = (Throwable) p0;
                LogTree logger = policy.logger;
                SwitchSupplier message = new SwitchSupplier(17);
                ((WelredorLogger) logger).logError(throwable, message);
                return unit;
            }
        }
    }
}
