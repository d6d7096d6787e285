/*
 * Gives Room's delete-or-update adapter both the SQL text and the parameter binding for four
 * tables, chosen by kind. Kind 0 deletes from tpd_usage, 1 updates events, 2 deletes from metrics,
 * and any other value deletes from metric_contexts. Room asks createQuery for the statement and
 * calls bind once per entity, so the two switches must stay aligned: the placeholders bound for a
 * kind must match that kind's query. The cast in bind throws ClassCastException if the object does
 * not match kind.
 */
package net.sydalor.android.dao;

import com.squareup.moshi.JsonAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.helpers2.CommonUtils;
import androidx.room.EntityDeleteOrUpdateAdapter;
import net.sydalor.android.metrics2.MetricContextEntity;
import net.sydalor.android.metrics2.MetricEntity;
import net.sydalor.android.properties.FlattenedMapJson;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

public final class RoomStatementAdapter extends EntityDeleteOrUpdateAdapter {

    /**
     * Fixed at construction and read by both bind and createQuery.
     */
    public final int kind;

    public RoomStatementAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        // Placeholder indexes start at 1 and follow their order in the query text.
        switch (this.kind) {
            case 0:
                sqliteStatement.bindLong(1, ((ThirdPartyDataUsageEntity) obj).id);
                return;
            case 1:
                EventEntity eventEntity = (EventEntity) obj;
                // Index 1 is the id in the SET clause; index 10 binds the same entityId again for
                // the WHERE clause, so the update keeps the row's id.
                sqliteStatement.bindLong(1, eventEntity.entityId);
                String userId = eventEntity.userId;
                if (userId != null) {
                    sqliteStatement.bindText(2, userId);
                } else {
                    sqliteStatement.bindNull(2);
                }
                String name = eventEntity.name;
                if (name != null) {
                    sqliteStatement.bindText(3, name);
                } else {
                    sqliteStatement.bindNull(3);
                }
                // A null result from dateToTimestamp is stored as SQL NULL rather than a number.
                Long valueOf = CommonUtils.dateToTimestamp(eventEntity.time);
                if (valueOf == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, valueOf.longValue());
                }
                String sessionId = eventEntity.sessionId;
                if (sessionId != null) {
                    sqliteStatement.bindText(5, sessionId);
                } else {
                    sqliteStatement.bindNull(5);
                }
                String visitId = eventEntity.visitId;
                if (visitId != null) {
                    sqliteStatement.bindText(6, visitId);
                } else {
                    sqliteStatement.bindNull(6);
                }
                // Segments are stored as one comma-joined string with no prefix, no suffix and no
                // limit, so ["a","b"] becomes "a,b" and an empty list becomes "". The check throws
                // if segments is null.
                List list = eventEntity.segments;
                Intrinsics.checkNotNullParameter(list, "value");
                String joined = CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", null);
                if (joined != null) {
                    sqliteStatement.bindText(7, joined);
                } else {
                    sqliteStatement.bindNull(7);
                }
                JsonAdapter jsonAdapter = FlattenedMapJson.adapter;
                // Properties go through the flattened JSON form and are bound as text with no null
                // branch.
                sqliteStatement.bindText(8, FlattenedMapJson.toFlattenedString(eventEntity.properties));
                String welredorId = eventEntity.welredorId;
                if (welredorId != null) {
                    sqliteStatement.bindText(9, welredorId);
                } else {
                    sqliteStatement.bindNull(9);
                }
                sqliteStatement.bindLong(10, eventEntity.entityId);
                return;
            case 2:
                sqliteStatement.bindLong(1, ((MetricEntity) obj).id);
                return;
            default:
                sqliteStatement.bindLong(1, ((MetricContextEntity) obj).id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tpd_usage` WHERE `id` = ?";
            case 1:
                // Ten placeholders: nine SET columns plus the id in WHERE. OR ABORT makes a
                // constraint conflict abort the statement.
                return "UPDATE OR ABORT `events` SET `id` = ?,`userId` = ?,`name` = ?,`time` = ?,`sessionId` = ?,`visitId` = ?,`segments` = ?,`properties` = ?,`welredorId` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `metrics` WHERE `id` = ?";
            default:
                return "DELETE FROM `metric_contexts` WHERE `id` = ?";
        }
    }
}
