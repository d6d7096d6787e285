/*
 * Serves several callback interfaces with one set of fields (source, reason, count) whose types
 * change with the method called. invoke sends progress to a PlayerHost or a value to an
 * AnalyticsListener, depending on kind. then runs a remote config fetch and e logs an event. apply
 * adds a dropped-event count to the log_event_dropped table, and execute stores a time derived
 * from a clock. Each method casts the fields to the types it needs, so building the object for one
 * role and calling another fails with ClassCastException.
 */
package net.sydalor.android.callbacks9;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.HashMap;

import net.sydalor.android.compose6.EventPayload;
import net.sydalor.android.config.RemoteConfigFetcher;
import net.sydalor.android.deferred.DeferredHandler;
import net.sydalor.android.deferred.DeferredProvider;
import net.sydalor.android.functions.CursorMapper;
import net.sydalor.android.measurement.EventLogger;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.player4.EventAction;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.store.EventStorage;
import net.sydalor.android.store.EventStore;
import net.sydalor.android.store.StoreFunction;
import net.sydalor.android.sync.CriticalSection;
import net.sydalor.android.tasks.Continuation;
import net.sydalor.android.tasks.LocationRequestTask;
import net.sydalor.android.time.Clock;
import net.sydalor.android.transport.EventQuery;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class DroppedEventsWriter implements LoaderCallback, DeferredHandler, EventAction, CriticalSection,
        StoreFunction, Continuation {
    public final int kind;
    public final Object source;
    public final long count;
    public final Object reason;

    /**
     * The two constructors differ only in parameter order: this one takes count before reason, the
     * next takes reason before count. Both fill the same fields.
     */
    public DroppedEventsWriter(Object str, long j, Object logEventDroppedReason, int i) {
        this.kind = i;
        this.source = str;
        this.count = j;
        this.reason = logEventDroppedReason;
    }

    public DroppedEventsWriter(Object source, Object reason, long count, int kind) {
        this.kind = kind;
        this.source = source;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public void invoke(Object obj) {
        // Only invoke looks at kind. then, e, apply and execute ignore it.
        switch ((int) this.kind) {
            case 0:
                CodecCallbacks.reportProgress((PlayerHolder) this.source, this.reason, this.count, (PlayerHost) obj);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.source;
                DefaultAnalyticsCollector.r(eventTime, this.reason, this.count, (AnalyticsListener) obj);
                return;
        }
    }
    @Override
    public Object then(LocationRequestTask task) {
        // Passes the task, count and reason (as a HashMap) to RemoteConfigFetcher.fetch and
        // returns whatever fetch returns.
        return ((RemoteConfigFetcher) this.source).fetch(task, this.count, (HashMap) this.reason);
    }
    @Override
    public void e(DeferredProvider provider) {
        ((EventLogger) provider.get()).logEvent((String) this.source, this.count, (EventPayload) this.reason);
    }
    @Override
    public Object apply(Object obj2) {
        StringBuilder sb;
        StringBuilder sb2;
        SQLiteDatabase database = (SQLiteDatabase) obj2;
        java.lang.String[] strArr = new String[2];
        java.lang.String str = (String) this.source;
        strArr[0] = str;
        com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason logEventDroppedReason = (LogEventDropped$Reason) this.reason;
        // The reason is stored by its numeric code, so the lookup and both writes compare against
        // the same Integer.toString(getNumber()) value.
        strArr[1] = Integer.toString(logEventDroppedReason.getNumber());
        // The existence check and the write are two separate statements, so the outcome relies on
        // the caller running this within one database transaction if rows can be added
        // concurrently.
        if (!((Boolean) EventStore.queryExists(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", strArr), new CursorMapper(27))).booleanValue()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", str);
            contentValues.put("reason", Integer.valueOf(logEventDroppedReason.getNumber()));
            contentValues.put("events_dropped_count", Long.valueOf(this.count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            sb = new StringBuilder();
            sb.append("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ");
            sb.append(this.count);
            sb.append(" WHERE log_source = ? AND reason = ?");
            sb2 = sb;
            // The two placeholders are bound to the same source string and reason code used by the
            // existence check, so the UPDATE hits exactly the row that check found.
            database.execSQL(sb2.toString(), new String[]{str, Integer.toString(logEventDroppedReason.getNumber())});
        }
        return null;
    }
    @Override
    public Object execute() {
        ContextHolder contextHolder = (ContextHolder) this.source;
        EventQuery eventQuery = (EventQuery) this.reason;
        EventStorage storage = (EventStorage) contextHolder.eventStore;
        long j = this.count;
        long j2 = j + ((Clock) contextHolder.clock).getTime();

        EventStore eventStore = (EventStore) storage;
        // Calling getClass() throws NullPointerException here if the store is null, before any
        // insert is attempted.
        eventStore.getClass();
        eventStore.insert(new ScheduledTimeWriter(j2, eventQuery));
        return null;
    }
}
