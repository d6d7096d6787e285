/*
 * Wraps one database action on a ThirdPartyDataUsageEntity as a one-argument function that
 * receives the open SQLiteConnection. The kind chosen at construction picks the action: 0 inserts
 * through the owner's binder, and any other value passes the connection and entity to the owner's
 * RoomStatementAdapter.
 */
package net.sydalor.android.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

public final class DaoCallback implements Function1 {
    
    public final int kind;
    
    public final DbAdapters owner;

    public final ThirdPartyDataUsageEntity argument;

    public DaoCallback(DbAdapters owner, ThirdPartyDataUsageEntity entity, int i) {
        this.kind = i;
        this.owner = owner;
        this.argument = entity;
    }

    /**
     * The entity is fixed at construction and reused on every call, so each invoke acts on the
     * same row data.
     */
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a SQLiteConnection, or the cast throws.
                return owner.binder.insertAndReturnId((SQLiteConnection) obj, argument);
            default:
                return owner.adapter.handle((SQLiteConnection) obj, argument);
        }
    }
}
