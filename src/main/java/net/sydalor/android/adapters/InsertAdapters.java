/*
 * Gives Room the insert SQL and the value binding for one of three tables, chosen by the kind
 * fixed at construction: 0 for third-party data usage rows, 1 for events and 2 for aliases. Room
 * calls createQuery for the statement text and then calls bind once per entity. The entity passed
 * in must be of the type its kind casts to, or bind throws ClassCastException. Usage and event
 * inserts abort on a constraint conflict, while alias inserts replace the stored row. Both methods
 * throw IllegalStateException for any other kind.
 */
package net.sydalor.android.adapters;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.alias.AliasEntity;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.properties.FlattenedMapJson;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

/**
 * The audience database's insert statements, one class for the three entity kinds its DAOs
 * insert; kind selects both the SQL text and how values are bound (the twin of the DAOs'
 * delete and update adapter, RoomStatementAdapter).
 */
public final class InsertAdapters extends EntityInsertAdapter {

    /**
     * Only 0, 1 and 2 are valid. The constructor doesn't check this, so a wrong kind shows up only
     * when Room asks for the query.
     */
    public final int kind;

    public InsertAdapters(int i) {
        super();
        this.kind = i;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif turns an id of 0 into NULL, so SQLite assigns the next row id.
                return "INSERT OR ABORT INTO `tpd_usage` (`id`,`time`,`userId`,`tpdSegments`) VALUES (nullif(?, 0),?,?,?)";
            case 1:
                // The statement has nine columns. As with tpd_usage, a conflict aborts the
                // statement instead of overwriting the stored event.
                return "INSERT OR ABORT INTO `events` (`id`,`userId`,`name`,`time`,`sessionId`,`visitId`,`segments`,`properties`,`welredorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 2:
                // An alias of a tag already stored replaces it.
                return "INSERT OR REPLACE INTO `aliases` (`tag`,`name`,`priority`,`expiry`) VALUES (?,?,?,?)";
            default:
                throw new IllegalStateException("No insert statement of kind " + this.kind);
        }
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object obj) {
        // Bind indexes start at 1 and follow the column order of createQuery for the same kind.
        switch (this.kind) {
            case 0: {
                ThirdPartyDataUsageEntity usage = (ThirdPartyDataUsageEntity) obj;
                // An id of 0 is bound as it is and becomes NULL through the query's nullif, while
                // an id of 42 stays 42.
                statement.bindLong(1, usage.id);
                // Dates are stored as the long from CommonUtils.dateToTimestamp, and a null result
                // is bound as SQL NULL.
                Long time = CommonUtils.dateToTimestamp(usage.time);
                if (time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, time.longValue());
                }
                statement.bindText(3, usage.userId);
                statement.bindText(4, FlattenedMapJson.toFlattenedString(usage.tpdSegments));
                return;
            }
            case 1: {
                EventEntity event = (EventEntity) obj;
                statement.bindLong(1, event.entityId);
                // userId, sessionId and visitId may each be null, and a null one binds as NULL.
                // name and welredorId are bound directly.
                if (event.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, event.userId);
                }
                statement.bindText(3, event.name);
                Long time = CommonUtils.dateToTimestamp(event.time);
                if (time == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, time.longValue());
                }
                if (event.sessionId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, event.sessionId);
                }
                if (event.visitId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, event.visitId);
                }
                // For example, segments ["a", "b"] bind as "a,b" and an empty list binds as "".
                // The limit of -1 means no truncation, so the "..." marker is never added.
                List segments = event.segments;
                Intrinsics.checkNotNullParameter(segments, "value");
                // Segments are stored as one comma joined string, as the update statement does.
                statement.bindText(7, CollectionsKt.joinToString((Iterable) segments, ",", "", "", -1, "...", null));
                statement.bindText(8, FlattenedMapJson.toFlattenedString(event.properties));
                statement.bindText(9, event.welredorId);
                return;
            }
            case 2: {
                AliasEntity alias = (AliasEntity) obj;
                statement.bindText(1, alias.tag);
                statement.bindText(2, alias.name);
                // A null priority binds as NULL. Otherwise the Integer is widened to the long that
                // bindLong takes.
                if (alias.priority == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, alias.priority.intValue());
                }
                // expiry uses the same date conversion as the other tables, so a null date leaves
                // the column NULL.
                Long expiry = CommonUtils.dateToTimestamp(alias.expiry);
                if (expiry == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, expiry.longValue());
                }
                return;
            }
            default:
                // This uses the same message as createQuery, since both methods switch on the same
                // kind.
                throw new IllegalStateException("No insert statement of kind " + this.kind);
        }
    }
}
