/*
 * Holds one tracked event as an immutable value: a numeric id, optional user, session and visit
 * ids, a name, a time, a segment list, a property map and welredorId. equals compares all nine
 * fields. hashCode folds them into a base-31 chain and treats a null userId, sessionId or visitId
 * as 0. The six-argument constructor fills entityId with 0 and sets userId and sessionId to null.
 */
package net.sydalor.android.events2;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

public final /* data */ class EventEntity {

    /**
     * Zero when the entity is built through the six-argument constructor.
     */
    public final long entityId;

    public final String name;

    public final String welredorId;

    public final Map properties;

    public final List segments;

    public final String sessionId;

    /**
     * Compared with Date.equals, so two entities match only when their times fall on the same
     * millisecond.
     */
    public final Date time;

    public final String userId;

    public final String visitId;

    /**
     * name, time, segments, properties and welredorId are rejected when null; userId, sessionId
     * and visitId may be null.
     */
    public EventEntity(long entityId, String userId, String name, Date time, String sessionId, String visitId,
            List segments, Map properties, String welredorId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(welredorId, "welredorId");
        this.entityId = entityId;
        this.userId = userId;
        this.name = name;
        this.time = time;
        this.sessionId = sessionId;
        this.visitId = visitId;
        this.segments = segments;
        this.properties = properties;
        this.welredorId = welredorId;
    }

    public EventEntity(String name, Date time, String visitId, List segments, Map properties, String welredorId) {
        // Delegates with entityId 0 and a null userId and sessionId.
        this(0L, null, name, time, null, visitId, segments, properties, welredorId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventEntity)) {
            return false;
        }
        EventEntity eventEntity = (EventEntity) obj;
        // Field-by-field equality; Intrinsics.areEqual treats two nulls as equal, so two entities
        // whose userIds are both null still match on that field.
        return this.entityId == eventEntity.entityId && Intrinsics.areEqual(this.userId, eventEntity.userId) && Intrinsics.areEqual(this.name, eventEntity.name) && Intrinsics.areEqual(this.time, eventEntity.time) && Intrinsics.areEqual(this.sessionId, eventEntity.sessionId) && Intrinsics.areEqual(this.visitId, eventEntity.visitId) && Intrinsics.areEqual(this.segments, eventEntity.segments) && Intrinsics.areEqual(this.properties, eventEntity.properties) && Intrinsics.areEqual(this.welredorId, eventEntity.welredorId);
    }

    public final int hashCode() {
        // Starts the base-31 chain from the id; each later field is added and the sum is
        // multiplied by 31 before the next field.
        int hashCode = Long.hashCode(this.entityId) * 31;
        String str = this.userId;
        int nameHash = StringUtils.hashString((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.name);
        int iHashCode = (this.time.hashCode() + nameHash) * 31;
        String str2 = this.sessionId;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.visitId;
        // The segments and properties hashes are folded in last, then welredorId is added without
        // a final multiply.
        return this.welredorId.hashCode() + ToStringHelper.hashWith(ToStringHelper.hashList((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31, 31, this.segments), 31, this.properties);
    }

    public final String toString() {
        // The id is printed under the label id rather than entityId.
        StringBuilder builder = new StringBuilder("EventEntity(id=");
        builder.append(this.entityId);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", time=");
        builder.append(this.time);
        ToStringHelper.appendFields(builder, ", sessionId=", this.sessionId, ", visitId=", this.visitId);
        return ToStringHelper.appendLast(builder.append(", segments=").append(this.segments).append(", properties=").append(this.properties), ", welredorId=", this.welredorId, ")");
    }
}
