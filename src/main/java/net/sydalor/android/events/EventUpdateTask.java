package net.sydalor.android.events;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.helpers2.CommonUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class EventUpdateTask implements Function1 {
    public final long id;
    public final String welredorId;
    public final Date time;

    public EventUpdateTask(long id, String welredorId, Date time) {
        this.welredorId = welredorId;
        this.time = time;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Date time = this.time;
        long id = this.id;
        // Rewrites welredorId and time of the one events row whose id matches; if no row has that
        // id, nothing changes.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        UPDATE events\n        SET welredorId = ?, time = ?\n        WHERE id = ?\n        ");
        String welredorId = this.welredorId;
        try {
            // A null welredorId is bound as SQL NULL, so the column is cleared rather than left
            // unchanged.
            if (welredorId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, welredorId);
            }
            // The time is stored as epoch milliseconds; a null millis value from the conversion is
            // written as SQL NULL.
            Long millis = CommonUtils.dateToMillis(time);
            if (millis == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, millis.longValue());
            }
            statement.bindLong(3, id);
            // One step runs the UPDATE; the closing finally releases the statement even when
            // binding or stepping throws.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
