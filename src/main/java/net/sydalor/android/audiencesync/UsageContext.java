/*
 * Bundles what the usage-persisting code needs: a BehaviorSubject of query state, the config
 * provider, an error logger, database adapters, a logger and a clock function.
 * UsagePersistCallable reads the clock and database to insert a usage row. UsageResultHandler
 * reads the error logger and the logger to report the outcome.
 */
package net.sydalor.android.audiencesync;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.log.ErrorLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.dao.DbAdapters;

public final class UsageContext {
    public final io.reactivex.subjects.BehaviorSubject queryStateObservable;
    public final ConfigProvider configProvider;
    public final ErrorLogger errorReporter;
    public final DbAdapters dao;
    public final Logger2 logger;
    /**
     * Invoked when a usage row is created to stamp it. UsagePersistCallable casts its result to
     * Date, so it must return one.
     */
    public final Function0 currentTimeFunc;

    public UsageContext(io.reactivex.subjects.BehaviorSubject queryStateUpdates, ConfigProvider configProvider, ErrorLogger errorLogger, DbAdapters databaseAdapter, Logger2 logger2, Function0 timeProvider) {
        Intrinsics.checkNotNullParameter(queryStateUpdates, "queryStateObservable");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(errorLogger, "errorReporter");
        Intrinsics.checkNotNullParameter(databaseAdapter, "dao");
        Intrinsics.checkNotNullParameter(logger2, "logger");
        Intrinsics.checkNotNullParameter(timeProvider, "currentTimeFunc");
        this.queryStateObservable = queryStateUpdates;
        this.configProvider = configProvider;
        this.errorReporter = errorLogger;
        this.dao = databaseAdapter;
        this.logger = logger2;
        this.currentTimeFunc = timeProvider;
    }
}
