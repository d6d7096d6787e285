/*
 * Holds what third-party segment tracking needs: event storage, session ids, client context,
 * configuration and error reporting, plus two subjects created for each instance. Each constructor
 * argument is null-checked. ThirdPartyDataHandler reads sessionIdProvider and configProvider and
 * pushes each API-sourced alias map into trackedData. SegmentsMapper reads clientContextProvider
 * and filters eventUpdates, and DataEventRelay writes into eventUpdates and reports failures
 * through errorReporter.
 */
package net.sydalor.android.audiencesync;

import net.sydalor.android.client.ClientContextProvider;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.events.EventUpdateCallback;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.tracking.SessionManager2;

public final class ThirdPartyDataTracker {
    public final EventUpdateCallback eventDao;
    public final SessionManager2 sessionIdProvider;
    public final ClientContextProvider clientContextProvider;
    public final ConfigProvider configProvider;
    public final ErrorLogger errorReporter;
    /**
     * Receives each alias map whose source was the API.
     */
    public final io.reactivex.subjects.d trackedData;
    /**
     * Carries Pair values pushed by DataEventRelay kind 0. SegmentsMapper kind 1 filters them by
     * user and session.
     */
    public final io.reactivex.subjects.BehaviorSubject eventUpdates;

    public ThirdPartyDataTracker(EventUpdateCallback eventDao, SessionManager2 sessionIdProvider, ClientContextProvider clientContextProvider, ConfigProvider configProvider, ErrorLogger errorReporter) {
        Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(clientContextProvider, "clientContextProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.eventDao = eventDao;
        this.sessionIdProvider = sessionIdProvider;
        this.clientContextProvider = clientContextProvider;
        this.configProvider = configProvider;
        this.errorReporter = errorReporter;
        this.trackedData = new io.reactivex.subjects.d();
        this.eventUpdates = new io.reactivex.subjects.BehaviorSubject();
    }
}
