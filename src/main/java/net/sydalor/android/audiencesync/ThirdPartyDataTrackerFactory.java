/*
 * Dependency-injection provider whose kind picks what get builds from five stored providers. Kind
 * 0 pulls all five and assembles a ThirdPartyDataTracker. Any other kind reuses the first four
 * slots for a Moshi, a scheduler, an error logger and a log tree to build an EngineController. The
 * field names describe only the tracker layout, so for other kinds they do not match what each
 * slot holds.
 */
package net.sydalor.android.audiencesync;

import com.squareup.moshi.Moshi;

import net.sydalor.android.client.ClientContextProvider;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.engine2.EngineController;
import net.sydalor.android.events.EventUpdateCallback;
import javax.inject.Provider;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tracking.SessionManager2;

public final class ThirdPartyDataTrackerFactory implements Provider {
    public final int kind;
    public final Provider eventDaoProvider;
    public final Provider sessionIdProvider;
    public final Provider clientContextProvider;
    public final Provider configProvider;
    public final Provider errorReporterProvider;

    /**
     * Providers are kept in argument order. get casts each one to the type its kind expects, so a
     * mismatch surfaces as a ClassCastException on get, not here.
     */
    public ThirdPartyDataTrackerFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.kind = i;
        this.eventDaoProvider = provider1;
        this.sessionIdProvider = provider2;
        this.clientContextProvider = provider3;
        this.configProvider = provider4;
        this.errorReporterProvider = provider5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                EventUpdateCallback eventDao = (EventUpdateCallback) this.eventDaoProvider.get();
                SessionManager2 sessionManager = (SessionManager2) this.sessionIdProvider.get();
                ClientContextProvider clientContext = (ClientContextProvider) this.clientContextProvider.get();
                ConfigProvider config = (ConfigProvider) this.configProvider.get();
                ErrorLogger errorReporter = (ErrorLogger) this.errorReporterProvider.get();
                return new ThirdPartyDataTracker(eventDao, sessionManager, clientContext, config, errorReporter);
            default:
                Moshi moshi = (Moshi) this.eventDaoProvider.get();
                io.reactivex.x scheduler = (io.reactivex.x) this.sessionIdProvider.get();
                ErrorLogger errorReporter2 = (ErrorLogger) this.clientContextProvider.get();
                LogTree logger = (LogTree) this.configProvider.get();
                // this kind expects the fifth provider to yield nothing
                if (this.errorReporterProvider.get() != null) {
                    // A non-null fifth value aborts the call before any EngineController is
                    // created, even though the other four providers were already queried.
                    throw new ClassCastException();
                }
                return new EngineController(moshi, scheduler, errorReporter2, logger);
        }
    }
}
