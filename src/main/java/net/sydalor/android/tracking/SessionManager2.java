/*
 * Keeps the current session id and last-activity time in memory. Both are loaded from preference
 * slots at construction and written back when a new session starts. A missing stored timestamp
 * becomes 0, and a missing id becomes an empty string. startNewSession takes the time and the id
 * from the injected functions, so both are decided outside this class.
 */
package net.sydalor.android.tracking;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.channels.BufferOverflow;

import net.sydalor.android.ad.MessageSupplier;
import net.sydalor.android.config2.ConfigProvider;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.identification.UserIdProvider;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Option;
import net.sydalor.android.option.Some;
import net.sydalor.android.storage.PreferenceSlot;

public final class SessionManager2 implements SegmentListener {
    public final PreferenceSlot lastActivityRepository;
    public final PreferenceSlot sessionIdRepository;
    public final UserIdProvider userIdProvider;
    public final ConfigProvider configProvider;
    public final Logger2 logger;
    /**
     * Called once per startNewSession to produce the new session id.
     */
    public final Function0 sessionIdFunc;
    /**
     * Its result is read as a Number and narrowed to a long.
     */
    public final Function0 currentTimeFunc;
    public final io.reactivex.subjects.BehaviorSubject activitySubject;
    public final MutableSharedFlow overflowFlow;
    /**
     * Holds the stored value or 0 after construction, and is replaced on each new session.
     */
    public long lastActivityTimestamp;
    public String sessionId;
    public final io.reactivex.subjects.d sessionSubject;

    public SessionManager2(PreferenceSlot lastActivityTimestampRepository, PreferenceSlot sessionIdRepository,
            UserIdProvider userIdProvider, ConfigProvider configProvider,
            Logger2 logger, Function0 sessionIdFunc,
            Function0 currentTimeFunc) {
        lastActivityRepository = lastActivityTimestampRepository;
        this.sessionIdRepository = sessionIdRepository;
        this.userIdProvider = userIdProvider;
        this.configProvider = configProvider;
        this.logger = logger;
        this.sessionIdFunc = sessionIdFunc;
        this.currentTimeFunc = currentTimeFunc;
        activitySubject = new io.reactivex.subjects.BehaviorSubject();
        // Replays the latest value; when it is full the oldest one is dropped.
        overflowFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        // The timestamp is stored as a string; a missing one counts as zero.
        Option storedTimestamp = com.uber.rxdogtag.p.O(lastActivityTimestampRepository.get());
        // A stored string is parsed to a Long. A non-numeric value throws NumberFormatException
        // out of the constructor.
        if (!(storedTimestamp instanceof None)) {
            // Option is expected to be None or Some here; any other subtype throws.
            if (!(storedTimestamp instanceof Some)) {
                throw new NoWhenBranchMatchedException();
            }
            Long parsed = Long.parseLong((String) ((Some) storedTimestamp).value);
            storedTimestamp = new Some(parsed);
        }
        Object timestamp;
        if (storedTimestamp instanceof None) {
            timestamp = 0L;
        } else {
            if (!(storedTimestamp instanceof Some)) {
                throw new NoWhenBranchMatchedException();
            }
            timestamp = ((Some) storedTimestamp).value;
        }
        lastActivityTimestamp = ((Number) timestamp).longValue();
        Option storedSessionId = com.uber.rxdogtag.p.O(sessionIdRepository.get());
        Object id;
        // An absent id leaves sessionId empty until startNewSession runs.
        if (storedSessionId instanceof None) {
            id = "";
        } else {
            if (!(storedSessionId instanceof Some)) {
                throw new NoWhenBranchMatchedException();
            }
            id = ((Some) storedSessionId).value;
        }
        sessionId = (String) id;
        sessionSubject = new io.reactivex.subjects.d();
    }

    public final String startNewSession() {
        // The time is read before the id is generated, and the fields are updated before the slots
        // are written.
        lastActivityTimestamp = ((Number) currentTimeFunc.invoke()).longValue();
        String newSessionId = (String) sessionIdFunc.invoke();
        sessionId = newSessionId;
        String timestamp = String.valueOf(lastActivityTimestamp);
        // Written as a decimal string: a clock value of 42000 is stored as "42000", which the
        // constructor parses back.
        lastActivityRepository.setValue(timestamp);
        sessionIdRepository.setValue(sessionId);
        MessageSupplier message = new MessageSupplier(newSessionId, 3);
        // The log entry for the new id is made only after both slots are written.
        com.uber.rxdogtag.p.Q(logger, message);
        return newSessionId;
    }
}
